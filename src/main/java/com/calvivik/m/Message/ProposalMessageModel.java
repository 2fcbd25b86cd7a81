package com.calvivik.m.Message;

import com.calvivik.m.customer.db.BaseMessageModel;

/**
 * The message that a prospect viewed a proposal: who, which proposal (its id, name and page),
 * the trace page of the viewing, the text shown and whether it was read. updateTime is in seconds.
 */
public class ProposalMessageModel extends BaseMessageModel {
    public static final int VIEW_TYPE = 4;

    private String ID;
    private String customerName;
    private String proposalName;
    private String content;
    private boolean read;
    private String traceURL;
    private String contentURL;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getProposalName() {
        return proposalName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getTraceURL() {
        return traceURL;
    }

    public String getContentURL() {
        return contentURL;
    }
}
