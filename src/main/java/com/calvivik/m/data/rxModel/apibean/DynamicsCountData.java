/*
 * Carries four activity counters and a link string in plain fields with accessors. Every counter
 * is a primitive int, so a missing value reads as 0.
 */
package com.calvivik.m.data.rxModel.apibean;

public class DynamicsCountData {
    /**
     * No bounds are enforced, so each setter accepts a negative count as given.
     */
    private int activeCustomerCount;
    private int phoneTalkCount;
    private int policyCount;
    /**
     * Stored unchanged and null until set; nothing here checks its form.
     */
    private String policyUrl;
    private int sendProposalCount;

    public int getActiveCustomerCount() {
        return activeCustomerCount;
    }

    public int getPhoneTalkCount() {
        return phoneTalkCount;
    }

    public int getPolicyCount() {
        return policyCount;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public int getSendProposalCount() {
        return sendProposalCount;
    }

    public void setActiveCustomerCount(int activeCustomerCount) {
        this.activeCustomerCount = activeCustomerCount;
    }

    public void setPhoneTalkCount(int phoneTalkCount) {
        this.phoneTalkCount = phoneTalkCount;
    }

    public void setPolicyCount(int policyCount) {
        this.policyCount = policyCount;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public void setSendProposalCount(int sendProposalCount) {
        this.sendProposalCount = sendProposalCount;
    }
}
