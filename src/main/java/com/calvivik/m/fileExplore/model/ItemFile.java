package com.calvivik.m.fileExplore.model;

/** One row of the file browser: a folder or a file, its name and its path. */
public class ItemFile {
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILE = 1;

    public int type;
    public String name;
    public String path;

    public ItemFile(int type, String name, String path) {
        this.type = type;
        this.name = name;
        this.path = path;
    }

    public boolean isDirectory() {
        return type == TYPE_FOLDER;
    }
}
