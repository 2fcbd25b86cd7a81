/*
 * Describes one product choice inside a proposal as a mutable bean: which product, who is insured,
 * the premium, the coverage and the payment terms. Fields are filled either one at a time through
 * setters or all at once by the full constructor, which copies each argument into the matching
 * field in order; the id-only constructor sets the id alone. No accessor validates or converts
 * anything, so option data stays as a raw string and money values stay as Doubles.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class ProposalDesign {
    private java.lang.Long id;
    private java.lang.String uuid;
    private java.lang.String proUuid;
    private java.lang.String policyUuid;
    /**
     * productId is a primitive int and reads 0 when unset, unlike the boxed fields, which read
     * null. A 0 here therefore means either that no product was set or that the product's id is 0.
     */
    private int productId;
    private java.lang.String productName;
    /**
     * Boxed Boolean with three states: true, false, and null when never set. Unboxing it into a
     * boolean without a null check throws NullPointerException.
     */
    private java.lang.Boolean isMainProduct;
    private java.lang.String insurantUuId;
    /**
     * Held as an unparsed string; this class neither parses nor validates it, so malformed text is
     * stored and returned unchanged.
     */
    private java.lang.String jsonProductOptions;
    /**
     * premium and coverage are Doubles, so they may be null and any arithmetic on them is binary
     * floating point. coverageUnit is a separate free-form string kept alongside coverage.
     */
    private java.lang.Double premium;
    private java.lang.Double coverage;
    private java.lang.String coverageUnit;
    /**
     * paymentMethod, paymentPeriod and coveragePeriod are free-form strings with no parsing or
     * range checks here.
     */
    private java.lang.String paymentMethod;
    private java.lang.String paymentPeriod;
    private java.lang.String coveragePeriod;
    private java.util.Date designCreateDate;
    private java.util.Date designUpdateDate;

    public ProposalDesign() {
    }

    public java.lang.Double getCoverage() {
        return this.coverage;
    }

    public java.lang.String getCoveragePeriod() {
        return this.coveragePeriod;
    }

    public java.lang.String getCoverageUnit() {
        return this.coverageUnit;
    }

    public java.util.Date getDesignCreateDate() {
        return this.designCreateDate;
    }

    public java.util.Date getDesignUpdateDate() {
        return this.designUpdateDate;
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public java.lang.String getInsurantUuId() {
        return this.insurantUuId;
    }

    /**
     * Bean introspection exposes this getter as the property isMainProduct, which matches the
     * field name.
     */
    public java.lang.Boolean getIsMainProduct() {
        return this.isMainProduct;
    }

    public java.lang.String getJsonProductOptions() {
        return this.jsonProductOptions;
    }

    public java.lang.String getPaymentMethod() {
        return this.paymentMethod;
    }

    public java.lang.String getPaymentPeriod() {
        return this.paymentPeriod;
    }

    public java.lang.String getPolicyUuid() {
        return this.policyUuid;
    }

    public java.lang.Double getPremium() {
        return this.premium;
    }

    public java.lang.String getProUuid() {
        return this.proUuid;
    }

    public int getProductId() {
        return this.productId;
    }

    public java.lang.String getProductName() {
        return this.productName;
    }

    public java.lang.String getUuid() {
        return this.uuid;
    }

    public void setCoverage(java.lang.Double coverage) {
        this.coverage = coverage;
    }

    public void setCoveragePeriod(java.lang.String coveragePeriod) {
        this.coveragePeriod = coveragePeriod;
    }

    public void setCoverageUnit(java.lang.String coverageUnit) {
        this.coverageUnit = coverageUnit;
    }

    public void setDesignCreateDate(java.util.Date designCreateDate) {
        this.designCreateDate = designCreateDate;
    }

    public void setDesignUpdateDate(java.util.Date designUpdateDate) {
        this.designUpdateDate = designUpdateDate;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public void setInsurantUuId(java.lang.String insurantUuId) {
        this.insurantUuId = insurantUuId;
    }

    public void setIsMainProduct(java.lang.Boolean isMainProduct) {
        this.isMainProduct = isMainProduct;
    }

    public void setJsonProductOptions(java.lang.String jsonProductOptions) {
        this.jsonProductOptions = jsonProductOptions;
    }

    public void setPaymentMethod(java.lang.String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentPeriod(java.lang.String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public void setPolicyUuid(java.lang.String policyUuid) {
        this.policyUuid = policyUuid;
    }

    public void setPremium(java.lang.Double premium) {
        this.premium = premium;
    }

    public void setProUuid(java.lang.String proUuid) {
        this.proUuid = proUuid;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(java.lang.String productName) {
        this.productName = productName;
    }

    public void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    public ProposalDesign(Long id) {
        this.id = id;
    }

    /**
     * Every argument is stored as given, in declaration order. Because several neighbouring
     * parameters share a type, such as the String run from paymentMethod to coveragePeriod, a
     * swapped argument compiles and is stored silently.
     */
    public ProposalDesign(Long id, String uuid, String proUuid, String policyUuid, int productId, String productName, Boolean isMainProduct, String insurantUuId, String jsonProductOptions, Double premium, Double coverage, String coverageUnit, String paymentMethod, String paymentPeriod, String coveragePeriod, Date designCreateDate, Date designUpdateDate) {
        this.id = id;
        this.uuid = uuid;
        this.proUuid = proUuid;
        this.policyUuid = policyUuid;
        this.productId = productId;
        this.productName = productName;
        this.isMainProduct = isMainProduct;
        this.insurantUuId = insurantUuId;
        this.jsonProductOptions = jsonProductOptions;
        this.premium = premium;
        this.coverage = coverage;
        this.coverageUnit = coverageUnit;
        this.paymentMethod = paymentMethod;
        this.paymentPeriod = paymentPeriod;
        this.coveragePeriod = coveragePeriod;
        this.designCreateDate = designCreateDate;
        this.designUpdateDate = designUpdateDate;
    }
}
