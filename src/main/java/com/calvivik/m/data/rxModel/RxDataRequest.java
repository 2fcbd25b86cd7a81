/*
 * Builds the signed JSON header string for REST calls. getRestHeader fills the paramN placeholders
 * of a path template, then signs that path together with the user and a timestamp. paraFilter
 * drops empty entries, createLinkString joins the rest in sorted key order, and the key is
 * appended before hashing. The JSON carries ebtUser, ebtTime and ebtSign but not the url, so each
 * header is tied to one exact path.
 */
package com.calvivik.m.data.rxModel;

import com.calvivik.m.AppContext;
import com.calvivik.m.data.middle.Security;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RxDataRequest {

    public static final String EBT_USER = "YOUR_EBT_USER";
    public static final String EBT_KEY = "YOUR_EBT_KEY";

    /**
     * Path templates; each paramN is replaced by the Nth argument given to getRestHeader.
     */
    public static final String GETPRODUCTJSON = "/dat/product/json/param1";

    public static final String GET_BRAND_TAGS_STR = "/dat/product/tags/brand/param1";
    public static final String GET_PRODUCTS_TAGS_STR = "/dat/product/tags/product/param1";
    public static final String GET_ORDER_STR = "/dat/brand/productorder/param1";
    public static final String GET_ATTATCH_PRODUCT_LIST ="/dat/products/additional/param1/param2";
    public static final String POST_TO_FEEDBACK = "/api/common/feedback";
    public static final String FEEDBACK_TYPES="/api/common/syscode";

    /**
     * Returns a new map without null or empty values and without any ebtSign key, matched
     * case-insensitively, so the signature is never part of its own input; null or empty input
     * gives an empty map.
     */
    private static Map<String, String> paraFilter(Map<String, String> sArr) {
        Map<String, String> result = new HashMap<>();

        if ((sArr == null) || (sArr.size() <= 0)) {
            return result;
        }

        for (String k : sArr.keySet()) {
            String value = sArr.get(k);
            if ((value == null) || value.equals("") || k.equalsIgnoreCase("ebtSign")) {
                continue;
            }
            result.put(k, value);
        }

        return result;
    }

    //根据Map的key、values组合成字符串key1=value&key2=value2&key3=value3...
    private static String createLinkString(Map<String, String> params) {

        // Sorting makes the signed string independent of HashMap order, e.g. {url=/a, ebtUser=u,
        // ebtTime=t} yields ebtTime=t&ebtUser=u&url=/a.
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);

        String prestr = "";

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (value == null || value.equals("")) {
                continue;
            }

            // The separator is left out after the last key.
            if (i == keys.size() - 1) {
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }

        }

        return prestr;
    }

    public static String getRestHeader(String apiUrl, Object... params) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("ebtUser",EBT_USER);

            // Fourteen digits from year down to second, taken from AppContext.now().
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            String ebtTime = f.format(AppContext.now());

            jo.put("ebtTime", ebtTime);

            if (params != null && params.length != 0) {
                for (int i = 0; i < params.length; i++) {
                    // Argument i fills paramN with N=i+1, e.g. GET_ATTATCH_PRODUCT_LIST with
                    // ("7","9") becomes /dat/products/additional/7/9; a non-String argument throws
                    // ClassCastException, which the catch turns into a null result.
                    apiUrl = apiUrl.replaceAll("param" + (i + 1), (String) params[i]);
                }
            }

            Map<String, String> keysMap = new HashMap<>();
            keysMap.put("url", apiUrl);
            keysMap.put("ebtUser", EBT_USER);
            keysMap.put("ebtTime", ebtTime);


            Map<String, String> sPara = paraFilter(keysMap);
            String prestr = createLinkString(sPara);
            // The key follows the last pair with no separator, and the whole string is then passed
            // to Security.MD5Encrypt.
            prestr += EBT_KEY;
            String sign = Security.MD5Encrypt(prestr, "");
            jo.put("ebtSign", sign);

            return jo.toString();

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Reached only after an exception was caught, so callers receive null instead of a header.
        return null;
    }


}
