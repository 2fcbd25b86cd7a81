package com.calvivik.m.proposal_v2.dao.file;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DiskUtils {
    /** An empty file at path, its folders made and an earlier file replaced; null when it can't be made. */
    public static File createNewFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the whole source into file and closes both; false when that fails. */
    public static boolean OkioWrite(File file, BufferedSource source) {
        if (file == null) {
            return false;
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file)); BufferedSource in = source) {
            sink.writeAll(in);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
