package com.calvivik.m.data.middle;

import java.io.File;

/**
 * File helpers for the product and company files.
 */
public class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it. A missing file is ignored.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static boolean changeFileName(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * The extension a file of the given type is stored under. Files keep their own type, so
     * "xml" stays "xml".
     */
    public static String getMapingFileType(String fileType) {
        return fileType;
    }
}
