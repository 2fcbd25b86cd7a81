/*
 * Plain holder for a note: its id and its text content, both strings that stay null until set.
 */
package com.calvivik.m.customer.db;

public class CustomerProposal {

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
