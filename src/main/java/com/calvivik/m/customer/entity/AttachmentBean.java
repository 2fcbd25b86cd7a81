/*
 * Plain bean carrying an attachment's name, path and id as strings; each field starts null and
 * changes only through its setter.
 */
package com.calvivik.m.customer.entity;

public class AttachmentBean {

    private String attaName;
    private String path;
    private String attaId;

    public String getAttaId() {
        return attaId;
    }

    public String getAttaName() {
        return attaName;
    }

    public String getPath() {
        return path;
    }

    public void setAttaId(String attaId) {
        this.attaId = attaId;
    }

    public void setAttaName(String attaName) {
        this.attaName = attaName;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
