package com.calvivik.m.proposal_v2.dao.response;

/** The number the saved draft goes under. */
public class ResponsePickNum {
    public String pickNum;
}
