package com.calvivik.m.proposal_v2.dao.request;

import java.util.HashMap;
import java.util.Map;

/** Query for the main risks fitting one insured person (age, sex, profession, birthday). */
public class ParamGetRisks {
    public String age;
    public int sex;
    public int profession;
    public String birthday;
    public String pageSize;

    /** The set values as query parameters. */
    public Map<String, String> createQueryMap() {
        Map<String, String> map = new HashMap<>();
        if (age != null) {
            map.put("age", age);
        }
        map.put("sex", String.valueOf(sex));
        map.put("profession", String.valueOf(profession));
        if (birthday != null) {
            map.put("birthday", birthday);
        }
        if (pageSize != null) {
            map.put("pageSize", pageSize);
        }
        return map;
    }
}
