package com.calvivik.m.proposal_v2.dao.response;

/** What sharing a made proposal sends: its link and title. */
public class ResponseSendProposal {
    public String shareUrl;
    public String title;
}
