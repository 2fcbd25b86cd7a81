/*
 * Holds a named folder linked to a customer by customerId, with a send-state int; it is a plain
 * holder with accessors and three constructors.
 */
package com.calvivik.m.data.bean;

public class VProposalCustomerFolder {

    /**
     * Only id is nullable; customerId and hasSend default to 0 when not set.
     */
    private Long id;
    private long customerId;
    private String folderName;
    private int hasSend;

    public VProposalCustomerFolder() {
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getHasSend() {
        return hasSend;
    }

    public Long getId() {
        return id;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setHasSend(int hasSend) {
        this.hasSend = hasSend;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Leaves folderName null and the numeric fields 0.
     */
    public VProposalCustomerFolder(Long id) {
        this.id = id;
    }

    public VProposalCustomerFolder(Long id, long customerId, String folderName, int hasSend) {
        this.id = id;
        this.customerId = customerId;
        this.folderName = folderName;
        this.hasSend = hasSend;
    }
}
