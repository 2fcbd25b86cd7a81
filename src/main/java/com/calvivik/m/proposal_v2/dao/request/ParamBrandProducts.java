package com.calvivik.m.proposal_v2.dao.request;

import java.util.Map;

/** Query for a brand's products fitting one insured person, page by page. */
public class ParamBrandProducts extends ParamGetRisks {
    public int page;
    public int brandId;
    public String brandShortName;
    public int companyId;

    /** The person, the page and the brand. */
    public Map<String, String> createParamMap() {
        Map<String, String> map = createSearchParamMap();
        map.put("brandId", String.valueOf(brandId));
        return map;
    }

    /** The person and the page; the company goes in the path. */
    public Map<String, String> createSearchParamMap() {
        Map<String, String> map = createQueryMap();
        map.put("page", String.valueOf(page));
        return map;
    }
}
