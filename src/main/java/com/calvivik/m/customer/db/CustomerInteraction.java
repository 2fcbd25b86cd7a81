/*
 * Holds one customer interaction: a Long id, a uuid, a category, a description, a change status,
 * an update time, a user identity and the owning customer's uuid. InteractionUtil inserts and
 * updates these objects through a greenDAO CustomerInteractionDao. The constructors with all
 * arguments build a record with every field set at once.
 */
package com.calvivik.m.customer.db;

public class CustomerInteraction {
    private Long id;
    private String uuid;
    /**
     * category is a public primitive int, so it defaults to 0 and cannot be null, unlike the boxed
     * fields.
     */
    public int category;
    private String description;
    private Integer ChangeStatus;
    private Long updateTime;
    private String userIdentity;
    private String customerUuid;

    public CustomerInteraction() {
    }

    public int getCategory() {
        return this.category;
    }

    public Integer getChangeStatus() {
        return this.ChangeStatus;
    }

    public String getCustomerUuid() {
        return this.customerUuid;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getId() {
        return this.id;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public String getUserIdentity() {
        return this.userIdentity;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChangeStatus(Integer ChangeStatus) {
        this.ChangeStatus = ChangeStatus;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sets only id; every other field stays null and category stays 0.
     */
    public CustomerInteraction(Long id) {
        this.id = id;
    }

    /**
     * Takes category as a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public CustomerInteraction(Long id, String uuid, Integer category, String description, Integer ChangeStatus, Long updateTime, String userIdentity, String customerUuid) {
        this.id = id;
        this.uuid = uuid;
        this.category = category;
        this.description = description;
        this.ChangeStatus = ChangeStatus;
        this.updateTime = updateTime;
        this.userIdentity = userIdentity;
        this.customerUuid = customerUuid;
    }

    /**
     * Same fields as the constructor above, but category comes last as a primitive int; the two
     * overloads differ only in parameter order and category type.
     */
    public CustomerInteraction(Long id, String uuid, String description, Integer ChangeStatus, Long updateTime, String userIdentity, String customerUuid, int category) {
        this.id = id;
        this.uuid = uuid;
        this.description = description;
        this.ChangeStatus = ChangeStatus;
        this.updateTime = updateTime;
        this.userIdentity = userIdentity;
        this.customerUuid = customerUuid;
        this.category = category;
    }

    /**
     * Always returns 1. The class does not extend BaseMessageModel, so this method is not an
     * override of its getViewType.
     */
    public int getViewType() {
        return 1;
    }
}
