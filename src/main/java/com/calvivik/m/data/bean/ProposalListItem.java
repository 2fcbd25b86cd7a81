package com.calvivik.m.data.bean;

/** A proposal in a list: its state, pick number, applicant, name and its two pages. */
public class ProposalListItem {
    public int status;
    public String pickNum;
    public String applicantName;
    public String proposalName;
    public String previewUrl;
    public String viewUrl;
}
