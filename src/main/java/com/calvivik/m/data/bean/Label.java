/*
 * Describes one user label with an id, name, colour, owner id, a Date used as its version, and
 * three Boolean flags for selected, custom and deleted state. It can be built empty, from an id
 * only, or with every field. All fields are boxed, so any field left unset is null.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class Label {

    private Long id;
    private String name;
    private String color;
    private Boolean selected;//label选中的状态
    private String userId;
    /**
     * The version is a Date, not a counter, so comparing two versions means comparing timestamps.
     */
    private Date version;
    private Boolean custom;
    /**
     * deleted is only a flag on the object; setting it does not remove the label from anything by
     * itself.
     */
    private Boolean deleted;

    public String getColor() {
        return color;
    }

    public Boolean getCustom() {
        return custom;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getUserId() {
        return userId;
    }

    public Date getVersion() {
        return version;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCustom(Boolean custom) {
        this.custom = custom;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(Date version) {
        this.version = version;
    }

    public Label() {
    }

    public Label(Long id) {
        this.id = id;
    }

    public Label(Long id, String name, String color, Boolean selected, String userId, Date version, Boolean custom, Boolean deleted) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.selected = selected;
        this.userId = userId;
        this.version = version;
        this.custom = custom;
        this.deleted = deleted;
    }

}
