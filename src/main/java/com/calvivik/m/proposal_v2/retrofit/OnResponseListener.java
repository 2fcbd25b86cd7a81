package com.calvivik.m.proposal_v2.retrofit;

/** The answer of a proposal request: its data, or why it failed. */
public interface OnResponseListener<T> {
    void onSuccess(T data, ResponsePage page);

    void onFailure(ResponseError error);
}
