/*
 * Holds the fields of one policy record as a mutable bean: each private field is written by its
 * setter and read back unchanged by its getter, with no validation or conversion. Dates are kept
 * as strings, so any parsing or comparison is left to the caller.
 */
package com.calvivik.m.data.rxModel.apibean;

public class PolicyEntity {
    /**
     * Unset int fields read as 0, so a policyId of 0 cannot be told apart from one that was never
     * set.
     */
    private int policyId;
    private String customerId;
    private String brandName;
    private String mainRiskName;
    private String applicantName;
    private String applicantPhone;
    private String effectiveDate;
    /**
     * Premium is a double, so amounts pass through binary floating point; a value such as 0.1 is
     * stored approximately and should be rounded before display.
     */
    private double premium;
    private int yearPayTimes;
    /**
     * Like effectiveDate, this is held as text exactly as supplied, and it reads null until set.
     */
    private String payDueDate;
    private String link;

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantPhone() {
        return applicantPhone;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getLink() {
        return link;
    }

    public String getMainRiskName() {
        return mainRiskName;
    }

    public String getPayDueDate() {
        return payDueDate;
    }

    public int getPolicyId() {
        return policyId;
    }

    public double getPremium() {
        return premium;
    }

    public int getYearPayTimes() {
        return yearPayTimes;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantPhone(String applicantPhone) {
        this.applicantPhone = applicantPhone;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMainRiskName(String mainRiskName) {
        this.mainRiskName = mainRiskName;
    }

    public void setPayDueDate(String payDueDate) {
        this.payDueDate = payDueDate;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setYearPayTimes(int yearPayTimes) {
        this.yearPayTimes = yearPayTimes;
    }
}
