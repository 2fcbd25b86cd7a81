package com.calvivik.m.proposal_v2.dao.request;

/** The saved draft to check or to make into a proposal. */
public class ProposalParam {
    public String pickNum;
}
