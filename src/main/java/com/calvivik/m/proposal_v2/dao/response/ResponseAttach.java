/*
 * Describes one product that can be attached to a proposal, with its eligibility fields and
 * exemption details. Coverage, premium and the two period pairs stay unset until parseOptions
 * reads them from the options list, so call it after options is filled. getDisplayName is
 * overridden to return productName.
 */
package com.calvivik.m.proposal_v2.dao.response;

import android.text.TextUtils;

import com.calvivik.m.proposal_v2.base.StringExtractBase;
import com.calvivik.m.proposal_v2.bean.InsuranceOption;
import com.calvivik.m.proposal_v2.utils.EBTDataFormat;

import java.util.List;

public class ResponseAttach extends StringExtractBase{
    public String thumbnail;//缩略图
    public int isEnable;//是否可以勾选
    public String warnMsg;//禁用说明
    public String productName;//产品名
    public String coverage;//保额
    public String premium;//最小保费
    public String coveragePeriod;//保险年限
    public String paymentPeriod;//缴纳年限
    public List<InsuranceOption> options;
    public int productId;//客户端产品ID
    public String accOccupation;//投保规则的一个字段
    public String accSex;//投保规则的一个字段
    public String accMinAge;//投保规则的一个字段
    public String accMaxAge;//投保规则的一个字段
    public String exemptPerson;//Applicant:投保人　Insured:被保人
    public String exemptCategory;
    public List<String> exemptProduct;//豁免险名称,可能有多个
    public String exemptType;
    public String planCode;//计划代码
    public String coveragePeriodValue;//保险年限值
    public String paymentPeriodValue;//缴纳年限值
    public int riskType;

    public boolean isChecked;//标记是否选中

    @Override
    public String getDisplayName() {
        return productName;
    }

    /**
     * Maps exemptPerson to a code: "Applicant" gives 1, "Insured" gives 2, and anything else,
     * including null, gives 0, since equals is called on the literal.
     */
    public int getExemptionType() {
        if ("Applicant".equals(this.exemptPerson)) {
            return 1;
        }
        if ("Insured".equals(this.exemptPerson)) {
            return 2;
        }
        return 0;
    }

    /**
     * A null or empty list leaves the fields unchanged, and null entries are skipped. When two
     * options share a fieldName, the later one wins.
     */
    public void parseOptions(){
        if(null == options
                || options.size() == 0){
            return;
        }
        for (InsuranceOption option:options){
            if(null == option) continue;
            loadOption(option);
        }
    }
    /**
     * The checks are separate ifs on fieldName. Coverage falls back to displayName when value is
     * null or empty.
     */
    private void loadOption(InsuranceOption option){
        if(option.fieldName.equals("Coverage")){
            coverage =  option.value;
            if(null == coverage || "".equals(coverage)){
                coverage = option.displayName;
            }
        }
        if(option.fieldName.equals("Premium")){
            // An empty value sets premium to "0", and so does a value that Double.valueOf cannot
            // parse. Otherwise the formatted number is also written back into option.value, which
            // changes the caller's option object.
            if (TextUtils.isEmpty(option.value)) {
                premium="0";
            } else {
                try {
                    premium = EBTDataFormat.formatNumber(Double.valueOf(option.value));
                    option.value = premium;
                } catch (Exception e) {
                    premium = "0";
                }
            }
            // Premium can only be null or empty here if formatNumber returned such a value,
            // because the other branches set "0".
            if(null == premium || "".equals(premium)){
                premium = option.displayName;
            }
        }
        if(option.fieldName.equals("CoveragePeriod")){
            coveragePeriod = option.displayName;
            coveragePeriodValue = option.value;
        }
        if(option.fieldName.equals("PaymentPeriod")){
            paymentPeriod = option.displayName;
            paymentPeriodValue = option.value;
        }
    }

    @Override
    public String toString() {
        return "{" +
                "coveragePeriod: " + coveragePeriod +
                "\ncoveragePeriodValue: " + coveragePeriodValue +
                "\npaymentPeriod: " + paymentPeriod +
                "\npaymentPeriodValue: + " + paymentPeriodValue +
                "}";
    }
}
