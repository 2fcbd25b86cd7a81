package com.calvivik.m.customer.entity;

/**
 * Holds one note's id and text. Both stay null until set.
 */
public class CustomerNoteDes {
    private String noteContent;
    private String noteId;

    public String getNoteContent() {
        return noteContent;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
}
