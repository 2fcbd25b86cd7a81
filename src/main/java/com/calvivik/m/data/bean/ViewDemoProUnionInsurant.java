/*
 * Holds one flat record joining fields named for an insured person with fields named for a
 * proposal and a product. Each field is private and is reached only through a plain getter and
 * setter that store and return values unchanged. An instance can be built empty and filled by
 * setters, or in one call by the positional constructor, whose twenty parameters follow the field
 * order. No validation, conversion or copying takes place, and equality is Object's identity.
 */
package com.calvivik.m.data.bean;

public class ViewDemoProUnionInsurant {

    private Long proItemId;
    /**
     * insurantId and relationCustomerId are primitive long, so they read 0 when unset and never
     * null. proItemId, proposalId, productId and company_id are boxed Long and read null.
     */
    private long insurantId;
    private String name ;
    private int sex;
    private String birthday;
    private Integer careerCategory;
    private String cellPhone;
    private String email;
    private String cRelationship;
    private long relationCustomerId;
    private Long proposalId;
    private String proposalName;
    /**
     * Declared as Long here, whereas ViewDemoProDetail stores productId as Integer. Moving a value
     * into that bean needs a narrowing conversion that drops the bits above the int range.
     */
    private Long productId;
    private String productName;
    /**
     * The underscore carries into getCompany_id and setCompany_id, so JavaBeans introspection
     * reports the property as "company_id".
     */
    private Long company_id;
    private String thumbnail;
    private String jsonProductOptions;
    private Double premium;
    /**
     * coverage and coverageUnit are separate, unchecked fields. Nothing ties a unit to a value or
     * requires one when the other is set.
     */
    private Double coverage;
    private String coverageUnit;

    public String getBirthday() {
        return this.birthday;
    }

    public String getCRelationship() {
        return this.cRelationship;
    }

    public Integer getCareerCategory() {
        return this.careerCategory;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public Double getCoverage() {
        return this.coverage;
    }

    public String getCoverageUnit() {
        return this.coverageUnit;
    }

    public String getEmail() {
        return this.email;
    }

    public long getInsurantId() {
        return this.insurantId;
    }

    public String getJsonProductOptions() {
        return this.jsonProductOptions;
    }

    public String getName() {
        return this.name;
    }

    public Double getPremium() {
        return this.premium;
    }

    public Long getProItemId() {
        return this.proItemId;
    }

    public Long getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public Long getProposalId() {
        return this.proposalId;
    }

    public String getProposalName() {
        return this.proposalName;
    }

    public long getRelationCustomerId() {
        return this.relationCustomerId;
    }

    public int getSex() {
        return this.sex;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCRelationship(String cRelationship) {
        this.cRelationship = cRelationship;
    }

    public void setCareerCategory(Integer careerCategory) {
        this.careerCategory = careerCategory;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public void setCoverage(Double coverage) {
        this.coverage = coverage;
    }

    public void setCoverageUnit(String coverageUnit) {
        this.coverageUnit = coverageUnit;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Takes a primitive long. A null Long from a caller throws NullPointerException by unboxing at
     * the call.
     */
    public void setInsurantId(long insurantId) {
        this.insurantId = insurantId;
    }

    public void setJsonProductOptions(String jsonProductOptions) {
        this.jsonProductOptions = jsonProductOptions;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setRelationCustomerId(long relationCustomerId) {
        this.relationCustomerId = relationCustomerId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Assigns each argument to the field of the same name in declaration order. Adjacent String
     * parameters such as cellPhone, email and cRelationship can be swapped without a compile
     * error.
     */
    public ViewDemoProUnionInsurant(Long proItemId, long insurantId, String name, int sex, String birthday, Integer careerCategory, String cellPhone, String email, String cRelationship, long relationCustomerId, Long proposalId, String proposalName, Long productId, String productName, Long company_id, String thumbnail, String jsonProductOptions, Double premium, Double coverage, String coverageUnit) {
        this.proItemId = proItemId;
        this.insurantId = insurantId;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.careerCategory = careerCategory;
        this.cellPhone = cellPhone;
        this.email = email;
        this.cRelationship = cRelationship;
        this.relationCustomerId = relationCustomerId;
        this.proposalId = proposalId;
        this.proposalName = proposalName;
        this.productId = productId;
        this.productName = productName;
        this.company_id = company_id;
        this.thumbnail = thumbnail;
        this.jsonProductOptions = jsonProductOptions;
        this.premium = premium;
        this.coverage = coverage;
        this.coverageUnit = coverageUnit;
    }

    /**
     * Declared explicitly because the constructor above removes the implicit no-argument one. It
     * leaves the boxed fields null and insurantId, sex and relationCustomerId at 0.
     */
    public ViewDemoProUnionInsurant() { }
}
