/*
 * Describes one entry in a file or shortcut listing, with its path, size, flags, a FileType,
 * database keys, icons and launch data. The fields are public and set directly; the only logic is
 * the five-argument constructor, which maps an int code to a FileType.
 */
package com.calvivik.m.data.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import app.core.util.file.type.FileType;

public class EbtFile {
    public String name;
    public String path;
    public boolean isFolder;
    public boolean isHidden;
    public long size;
    public long lastModify;
    public FileType type;
    public boolean canRead;
    public boolean canWrite;
    public String dbUuid;
    public Drawable appIcon;
    public byte[] shortcutIcon;
    public String intentString;
    public Intent intent;
    public long dbId;
    public int imageResource;
    public boolean choosed;

    public String author;
    public int count;
    public String description;
    public int childs;

    public String HashKey;

    public String url;

    public String packageName;
    public String activityName;

    public EbtFile() {

    }

    @Override
    public String toString() {
        return " EBTFile : { dbUuid : "+dbUuid+" , path : "+path+" , type : "+type
                +" , name : "+name+" } ";
    }

    public EbtFile(String path ,int nType , String name,String package_name,String activity_name) {
        super();
        this.path = path;
        // FileType.fromCode maps the int code to a FileType; what it returns for a code it does
        // not recognise is decided in that method, not here.
        this.type = FileType.fromCode(nType);
        this.name = name;
        packageName = package_name;
        activityName = activity_name;
    }
}
