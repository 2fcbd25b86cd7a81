/*
 * Writes text as UTF-8 bytes in one of two ways. writeFile writes it to a file all at once.
 * EBTFileOutput opens a RandomAccessFile that the caller writes to with EBTFileWriter and then
 * closes. Both openers create missing parent folders first.
 */
package com.calvivik.m.data.middle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Static helpers for writing text files, UTF-8 encoded as EBTFileReader reads them.
 */
public class EBTFileWriter {

    /**
     * Writes content to filePath, replacing the file and making missing folders.
     */
    public static boolean writeFile(String filePath, String content) throws IOException {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            // The result of mkdirs is ignored. If the folder cannot be made, the stream
            // constructor below throws FileNotFoundException.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            // Runs even when write throws, so the stream is closed either way. Failures reach the
            // caller as IOException, never as a false result.
            out.close();
        }
        return true;
    }

    public static void writeFileUTF8(String filePath, String content) throws IOException {
        writeFile(filePath, content);
    }

    public static RandomAccessFile EBTFileOutput(String filePath) throws IOException {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Mode "rw" creates a missing file and keeps existing content. The pointer starts at 0, so
        // writes overwrite from the start instead of appending.
        return new RandomAccessFile(file, "rw");
    }

    public static void EBTFileWriter(RandomAccessFile raf, String content) throws IOException {
        // Writes at the file's current pointer. Each write moves the pointer forward by the number
        // of bytes written.
        raf.write(content.getBytes("UTF-8"));
    }

    public static void close(RandomAccessFile raf) throws IOException {
        if (raf != null)
            raf.close();
    }
}
