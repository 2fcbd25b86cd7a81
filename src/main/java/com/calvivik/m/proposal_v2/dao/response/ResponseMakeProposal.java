package com.calvivik.m.proposal_v2.dao.response;

/** The proposal made from a draft, and its page. */
public class ResponseMakeProposal {
    public String tapId;
    public String pickNum;
    public String viewUrl;
}
