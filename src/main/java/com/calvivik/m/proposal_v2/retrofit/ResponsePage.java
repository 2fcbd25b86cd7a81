package com.calvivik.m.proposal_v2.retrofit;

/**
 * Paging of a list answer. The proposal service pages through its query parameters and its
 * envelope carries no paging, so listeners receive null.
 */
public class ResponsePage {
}
