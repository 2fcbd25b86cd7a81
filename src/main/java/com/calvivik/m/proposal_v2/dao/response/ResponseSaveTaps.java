package com.calvivik.m.proposal_v2.dao.response;

import java.util.List;

/** The folder entries made for the saved proposals. */
public class ResponseSaveTaps {
    public List<String> tapIds;
}
