package com.calvivik.m.proposal_v2.dao.response;

/** A main risk (product) to pick for a proposal; isEnable 0 shows it disabled with warnMsg. */
public class ResponseMain {
    public int productId;
    public String productName;
    public int brandId;
    public String brandShortName;
    public int isEnable;
    public String warnMsg;
}
