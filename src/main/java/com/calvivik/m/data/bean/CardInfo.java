/*
 * Holds one person's card details: company and branch names, personal name, nickname, sex value,
 * phone, licence and employee numbers, an image address and a licence validity window. All fields
 * are plain strings except the two validity bounds, which are longs. Getters and setters pass
 * values through unchanged.
 */
package com.calvivik.m.data.bean;

public class CardInfo {
    private String companyName;
    private String name;
    /**
     * The sex value is a String here, whereas CommonCustomer keeps sex as an Integer.
     */
    private String sexValue;
    private String phone;
    private String nickName;
    private String branchName;
    private String licenseNo;   //执照号
    private String employeeNo;
    private String imgUrl;
    /**
     * Both bounds are primitive longs that default to 0 when unset. Nothing here checks that the
     * start comes before the end or converts either value, so callers decide the unit and how to
     * test a date against the window.
     */
    private long valStartDate; //执照有效开始时间
    private long valEndDate;//执照有效结束时间

    public String getBranchName() {
        return branchName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSexValue() {
        return sexValue;
    }

    public long getValEndDate() {
        return valEndDate;
    }

    public long getValStartDate() {
        return valStartDate;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSexValue(String sexValue) {
        this.sexValue = sexValue;
    }

    public void setValEndDate(long valEndDate) {
        this.valEndDate = valEndDate;
    }

    public void setValStartDate(long valStartDate) {
        this.valStartDate = valStartDate;
    }
}
