package com.calvivik.m.proposal_v2.dao.response;

/** A brand (insurer) proposals can be made for. */
public class ResponseBrand {
    public int brandId;
    public String brandName;
    public String brandShortName;
}
