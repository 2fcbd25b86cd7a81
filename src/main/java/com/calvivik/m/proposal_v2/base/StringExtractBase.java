package com.calvivik.m.proposal_v2.base;

/** Something a pick list shows by a name. */
public abstract class StringExtractBase {
    public abstract String getDisplayName();
}
