/*
 * Holds one insurance policy: identifiers, dates kept as strings, premium and coverage as doubles,
 * risk and company objects, attachments and a status. Pay mode and status are each stored as a
 * label string and converted to and from int codes through the maps LabelCodes.PAY_MODES and
 * LabelCodes.POLICY_STATUSES. setPolicyStatus stores the code and then fills the label, preferring
 * one the caller supplies. isErp reads policyErpFlag, and getStatus returns the same label as
 * getPolicyStatusValue.
 */
package com.calvivik.m.customer.entity;

import android.text.TextUtils;

import com.calvivik.m.utils.LabelCodes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 保单实体
 */
public class PolicyBean implements Serializable {

    /**
     * 保单ID
     */
    private String policyId;
    /**
     * 保单号
     */
    private String policyNo;
    /**
     * 客户ID
     */
    private String customerId;
    /**
     * 起保时间
     */
    private String effectDate;
    /**
     * 签单时间
     */
    private String acceptDate;
    /**
     * 险种信息
     */
    private RiskBean risk;
    /**
     * 缴费方式
     */
    private String payMode;
    /**
     * 保费
     */
    private double permium;
    /**
     * 基本保额
     */
    private double coverage;
    /**
     * 保险公司信息
     */
    private CompanyBean company;
    private String receiptDate;
    /**
     *保单状态
     */
    private String policyStatusValue;
    /**
     *保单状态码
     */
    private int policyStatusCode;

    /**
     * Only the value 1 makes isErp true; the default 0 and any other value read as false.
     */
    private int policyErpFlag;
    private String updateDate;
    /**
     * 电子保单信息
     */
    private List<Attachment> attachments;
    private String insureNo;
    private String policyErpId;

    public String getAcceptDate() {
        return acceptDate;
    }


    public List<Attachment> getAttachments() {
        return attachments;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public double getCoverage() {
        return coverage;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public String getInsureNo() {
        return insureNo;
    }


    public String getPayMode() {
        return payMode;
    }

    /**
     * Scans LabelCodes.PAY_MODES in order for the key equal to payMode. Returns -1 when payMode is null or has no
     * matching key.
     */
    public int getPayPeriodCode() {
        for (Map.Entry<String, Integer> entry : LabelCodes.PAY_MODES
                .entrySet()) {
            if (entry != null && entry.getKey().equals(payMode)) {
                return entry.getValue();
            }
        }
        return -1;
    }

    /**
     * permium and coverage are primitive doubles, so they read 0.0 until set.
     */
    public double getPermium() {
        return permium;
    }

    public int getPolicyErpFlag() {
        return policyErpFlag;
    }

    public String getPolicyErpId() {
        return policyErpId;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public int getPolicyStatusCode() {
        return policyStatusCode;
    }

    public String getPolicyStatusValue() {
        return policyStatusValue;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public RiskBean getRisk() {
        return risk;
    }

    /**
     * Returns the status label, the same field as getPolicyStatusValue, not the int code.
     */
    public String getStatus() {
        return policyStatusValue;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public boolean isErp() {
        return policyErpFlag == 1;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public void setCoverage(double coverage) {
        this.coverage = coverage;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setInsureNo(String insureNo) {
        this.insureNo = insureNo;
    }



    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * The loop does not stop at the first match, so if several keys map to the same code, the last
     * one in the map's iteration order wins. If no key maps to code, payMode keeps its previous
     * value rather than being cleared.
     */
    public void setPayPeriodByCode(int code) {
        for (Map.Entry<String, Integer> entry : LabelCodes.PAY_MODES
                .entrySet()) {
            if (entry != null && entry.getValue() == code) {
                payMode = entry.getKey();
            }
        }
    }

    public void setPermium(double permium) {
        this.permium = permium;
    }

    public void setPolicyErpFlag(int policyErpFlag) {
        this.policyErpFlag = policyErpFlag;
    }

    public void setPolicyErpId(String policyErpId) {
        this.policyErpId = policyErpId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * The code is always stored. A non-empty statusValue is kept as given even if it disagrees
     * with the code. Only a null or empty value falls back to the lookup in LabelCodes.POLICY_STATUSES.
     */
    public void setPolicyStatus(int statusCode, String statusValue) {
        // The code is stored before the label is chosen, so it changes even when the label lookup
        // below finds nothing.
        setPolicyStatusCode(statusCode);
        // TextUtils.isEmpty treats both null and "" as empty, while a value of a single space
        // counts as non-empty and is kept as the label.
        if (!TextUtils.isEmpty(statusValue)) {
            setPolicyStatusValue(statusValue);
        } else {
            // If no status maps to the code, the old label survives. Example: a policy labelled
            // "A" for code 1, then setPolicyStatus(99, null) with nothing mapped to 99, ends with
            // code 99 and label "A".
            setPolicyStatusByCode(statusCode);
        }
    }

    /**
     * Sets only the label and never policyStatusCode. As in setPayPeriodByCode, the last matching
     * entry wins, and when nothing matches the label is left unchanged.
     */
    public void setPolicyStatusByCode(int code) {
        for (Map.Entry<String, Integer> entry : LabelCodes.POLICY_STATUSES
                .entrySet()) {
            if (entry != null && entry.getValue() == code) {
                policyStatusValue = entry.getKey();
            }
        }
    }

    public void setPolicyStatusCode(int policyStatusCode) {
        this.policyStatusCode = policyStatusCode;
    }

    public void setPolicyStatusValue(String policyStatusValue) {
        this.policyStatusValue = policyStatusValue;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setRisk(RiskBean risk) {
        this.risk = risk;
    }


    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
