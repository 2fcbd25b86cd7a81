package com.calvivik.m.proposal_v2.dao.request;

/** The main risk whose additional risks are asked for. */
public class ParamGetAttaches {
    public int productId;
}
