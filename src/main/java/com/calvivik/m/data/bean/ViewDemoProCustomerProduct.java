/*
 * Holds a product's name, company id, thumbnail and local flag together with proposal item,
 * applicant, proposal, insurant and product ids, a proposal name, product options as JSON text,
 * and premium and coverage. Unlike VProposalProduct, premium and coverage here are boxed Doubles
 * that may be null. It has accessors, a no-argument constructor and an all-fields constructor, and
 * no logic.
 */
package com.calvivik.m.data.bean;

public class ViewDemoProCustomerProduct {

    private String productName;
    /**
     * company_id keeps its underscore, so its accessors are getCompany_id and setCompany_id.
     */
    private Long company_id;
    private String thumbnail;
    /**
     * isLocal is a boxed Boolean and may be null; unboxing it into boolean while null throws
     * NullPointerException.
     */
    private Boolean isLocal;
    private Long proItemId;
    /**
     * applicantId is the only primitive id, so it reads 0 when unset while the other Long ids read
     * null.
     */
    private long applicantId;
    private Long proposalId;
    private String proposalName;
    private Long insurantId;
    private Long productId;

    /**
     * jsonProductOptions is stored as text and is not parsed or checked here.
     */
    private String jsonProductOptions;
    /**
     * premium and coverage are Double and null until set, so arithmetic on them needs a null check
     * before unboxing.
     */
    private Double premium;
    private Double coverage;

    public ViewDemoProCustomerProduct() {
    }

    public long getApplicantId() {
        return applicantId;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public Double getCoverage() {
        return coverage;
    }

    public Long getInsurantId() {
        return insurantId;
    }

    public Boolean getIsLocal() {
        return isLocal;
    }

    public String getJsonProductOptions() {
        return jsonProductOptions;
    }

    public Double getPremium() {
        return premium;
    }

    public Long getProItemId() {
        return proItemId;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Long getProposalId() {
        return proposalId;
    }

    public String getProposalName() {
        return proposalName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setApplicantId(long applicantId) {
        this.applicantId = applicantId;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public void setCoverage(Double coverage) {
        this.coverage = coverage;
    }

    public void setInsurantId(Long insurantId) {
        this.insurantId = insurantId;
    }

    public void setIsLocal(Boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setJsonProductOptions(String jsonProductOptions) {
        this.jsonProductOptions = jsonProductOptions;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public void setProItemId(Long proItemId) {
        this.proItemId = proItemId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProposalId(Long proposalId) {
        this.proposalId = proposalId;
    }

    public void setProposalName(String proposalName) {
        this.proposalName = proposalName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Assigns all 13 fields in declaration order. There is no id-only constructor, so a partly
     * filled object comes from the no-argument constructor plus setters.
     */
    public ViewDemoProCustomerProduct(String productName, Long company_id, String thumbnail, Boolean isLocal, Long proItemId, long applicantId, Long proposalId, String proposalName, Long insurantId, Long productId, String jsonProductOptions, Double premium, Double coverage) {
        this.productName = productName;
        this.company_id = company_id;
        this.thumbnail = thumbnail;
        this.isLocal = isLocal;
        this.proItemId = proItemId;
        this.applicantId = applicantId;
        this.proposalId = proposalId;
        this.proposalName = proposalName;
        this.insurantId = insurantId;
        this.productId = productId;
        this.jsonProductOptions = jsonProductOptions;
        this.premium = premium;
        this.coverage = coverage;
    }
}
