package com.calvivik.m.proposal_v2.retrofit;

import com.calvivik.m.AppContext;
import com.chenganda.cms.R;

public class ErrorGenerator {
    public static final String NETWORK_ERROR = "-1";

    /** No connection, or the request did not reach the server. */
    public static ResponseError networkError() {
        return new ResponseError(NETWORK_ERROR, AppContext.getContext().getString(R.string.network_fail));
    }
}
