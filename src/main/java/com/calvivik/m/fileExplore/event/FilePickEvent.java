/*
 * Carries a picked file with a type and an index; ActivityFileExplore posts it with both set to
 * zero.
 */
package com.calvivik.m.fileExplore.event;

import java.io.File;

/**
 * Description: 文件选择后的事件
 */
public class FilePickEvent {
    public File file;
    public int type;
    public int index;

    public FilePickEvent(File file, int type, int index) {
        this.file = file;
        this.type = type;
        this.index = index;
    }
}
