/*
 * Serializable argument carrying the insured person's details, the product's four main options and
 * any extra options. createOptionsJson flattens those options into a JSON array of objects with
 * fieldName, displayName and value keys.
 */
package com.calvivik.m.proposal_v2.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArgProductOption implements Serializable {

    public String age;
    public String birthday;
    public String sex;
    public String profession;
    public boolean isExemptRisk;

    public InsuranceOption coverage;
    public InsuranceOption premium;

    public InsuranceOption coveragePeriod;
    public InsuranceOption paymentPeriod;

    public String productId;
    public String productName;

    public List<InsuranceOption> extraOptions;

    /**
     * Builds the array in a fixed order: Coverage, Premium, CoveragePeriod, each non-null extra
     * option, and PaymentPeriod last. A missing coverage or premium is written with value "0", a
     * missing period with an empty value, and all four get an empty displayName when missing. For
     * example, one extra option gives five objects, with PaymentPeriod fifth.
     */
    public String createOptionsJson() {
        JSONArray jsonArray = new JSONArray();
        try {

            JSONObject coverageJson = new JSONObject();
            coverageJson.put("fieldName", "Coverage");
            coverageJson.put("displayName", coverage == null ? "" : coverage.displayName);
            coverageJson.put("value", coverage == null ? "0" : coverage.value);
            jsonArray.put(coverageJson);

            JSONObject premiumJSON = new JSONObject();
            premiumJSON.put("fieldName", "Premium");
            premiumJSON.put("displayName", premium == null ? "" : premium.displayName);
            premiumJSON.put("value", premium == null ? "0" : premium.value);
            jsonArray.put(premiumJSON);

            JSONObject coveragePeriodJson = new JSONObject();
            coveragePeriodJson.put("fieldName", "CoveragePeriod");
            coveragePeriodJson.put("displayName", coveragePeriod == null ? "" : coveragePeriod.displayName);
            coveragePeriodJson.put("value", coveragePeriod == null ? "" : coveragePeriod.value);
            jsonArray.put(coveragePeriodJson);


            JSONObject paymentPeriodJson = new JSONObject();
            paymentPeriodJson.put("fieldName", "PaymentPeriod");
            paymentPeriodJson.put("displayName", paymentPeriod == null ? "" : paymentPeriod.displayName);
            paymentPeriodJson.put("value", paymentPeriod == null ? "" : paymentPeriod.value);

            // Extra options land before the PaymentPeriod object because that object is only
            // appended after this loop; null entries are skipped.
            if (null != extraOptions && extraOptions.size() > 0) {
                for (InsuranceOption extra : extraOptions) {
                    if (null != extra) {
                        JSONObject extraObject = new JSONObject();
                        extraObject.put("fieldName", extra.fieldName);
                        extraObject.put("displayName", extra.displayName);
                        extraObject.put("value", extra.value);
                        jsonArray.put(extraObject);
                    }
                }
            }
            jsonArray.put(paymentPeriodJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }
}
