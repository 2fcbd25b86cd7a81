package com.calvivik.m.proposal_v2.retrofit;

/** Why a request failed: the server's code (as text) and message. */
public class ResponseError {
    public String code;
    public String message;

    public ResponseError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
