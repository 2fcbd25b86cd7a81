/*
 * Holds one product entry linked to a folder by folderId. It carries a sort position, premium and
 * coverage, a JSON text blob, the cRelationship, cName, cAge, cSex and cCategory fields, names,
 * description, company id and thumbnail. It only stores values. jsonObj is kept as text and never
 * parsed, and nothing here derives premium or coverage from it.
 */
package com.calvivik.m.data.bean;

public class VProposalProduct {

    private Long id;
    /**
     * folderId is a primitive long that defaults to 0, while id is a nullable Long.
     */
    private long folderId;
    private int productId;
    /**
     * sortNum is stored as given; no ordering or uniqueness among products is enforced here.
     */
    private int sortNum;
    private String jsonObj;
    /**
     * premium and coverage are primitive doubles, so unset values read as 0.0 rather than null.
     */
    private double premium;
    private double coverage;
    private String cRelationship;
    private String cName;
    private int cAge;
    private int cSex;
    private int cCategory;
    /**
     * ShortName, ProductName, Description and CompanyId start with a capital letter, and their
     * setters take parameters of the same names, so this. is needed to assign the field.
     */
    private String ShortName;
    private String ProductName;
    private String Description;
    /**
     * CompanyId is an Integer and may be null; unboxing it into int while null throws
     * NullPointerException.
     */
    private Integer CompanyId;
    private String thumbnail;

    public VProposalProduct() {
    }

    /**
     * Accessors for the c-prefixed fields capitalize the second letter, so cAge is read through
     * getCAge and set through setCAge.
     */
    public int getCAge() {
        return cAge;
    }

    public int getCCategory() {
        return cCategory;
    }

    public String getCName() {
        return cName;
    }

    public String getCRelationship() {
        return cRelationship;
    }

    public int getCSex() {
        return cSex;
    }

    public Integer getCompanyId() {
        return CompanyId;
    }

    public double getCoverage() {
        return coverage;
    }

    public String getDescription() {
        return Description;
    }

    public long getFolderId() {
        return folderId;
    }

    public Long getId() {
        return id;
    }

    public String getJsonObj() {
        return jsonObj;
    }

    public double getPremium() {
        return premium;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getShortName() {
        return ShortName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setCAge(int cAge) {
        this.cAge = cAge;
    }

    public void setCCategory(int cCategory) {
        this.cCategory = cCategory;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setCRelationship(String cRelationship) {
        this.cRelationship = cRelationship;
    }

    public void setCSex(int cSex) {
        this.cSex = cSex;
    }

    public void setCompanyId(Integer CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setCoverage(double coverage) {
        this.coverage = coverage;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJsonObj(String jsonObj) {
        this.jsonObj = jsonObj;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Sets only id; numbers stay 0 or 0.0 and references stay null.
     */
    public VProposalProduct(Long id) {
        this.id = id;
    }

    /**
     * Assigns all 17 fields in declaration order without checks.
     */
    public VProposalProduct(Long id, long folderId, int productId, int sortNum, String jsonObj, double premium, double coverage, String cRelationship, String cName, int cAge, int cSex, int cCategory, String ShortName, String ProductName, String Description, Integer CompanyId, String thumbnail) {
        this.id = id;
        this.folderId = folderId;
        this.productId = productId;
        this.sortNum = sortNum;
        this.jsonObj = jsonObj;
        this.premium = premium;
        this.coverage = coverage;
        this.cRelationship = cRelationship;
        this.cName = cName;
        this.cAge = cAge;
        this.cSex = cSex;
        this.cCategory = cCategory;
        this.ShortName = ShortName;
        this.ProductName = ProductName;
        this.Description = Description;
        this.CompanyId = CompanyId;
        this.thumbnail = thumbnail;
    }
}
