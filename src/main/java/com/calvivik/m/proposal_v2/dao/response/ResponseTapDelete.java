package com.calvivik.m.proposal_v2.dao.response;

/** The folder entry that was deleted. */
public class ResponseTapDelete {
    public String tapId;
}
