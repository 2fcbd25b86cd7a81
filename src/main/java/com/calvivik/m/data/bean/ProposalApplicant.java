/*
 * Holds one applicant's personal and contact details for a proposal as a mutable bean. It can be
 * built with no arguments, with just an id, or with every field, and the full constructor copies
 * each argument straight into the matching field. Getters and setters read and write the fields
 * directly with no checks, copying or conversion, so codes such as sex or careerCategory are kept
 * exactly as given.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class ProposalApplicant {
    /**
     * Boxed so it can be null before an id is assigned; the id-only constructor sets just this
     * field and leaves every other field at its default.
     */
    private java.lang.Long id;
    private java.lang.String applicantUuid;
    private java.lang.String name;
    private java.lang.String nickname;
    private java.lang.String portraitPath;
    /**
     * sex and age are primitive ints, so an instance built without them reads 0 here rather than
     * null, and an unset value looks the same as a stored 0.
     */
    private int sex;
    private int age;
    /**
     * The Date fields store and return the caller's own object, so changing a Date after setting
     * it, or one taken from a getter, changes this bean's value too.
     */
    private java.util.Date birthday;
    private java.lang.Integer careerCategory;
    private java.lang.String cellPhone;
    private java.lang.String email;
    private java.util.Date insCreateDate;
    private java.util.Date insUpdateDate;
    /**
     * proUuid and customerUuId are plain strings; nothing here checks that they match an existing
     * proposal or customer.
     */
    private java.lang.String proUuid;
    private java.lang.String customerUuId;

    public ProposalApplicant() {
    }

    public int getAge() {
        return this.age;
    }

    public java.lang.String getApplicantUuid() {
        return this.applicantUuid;
    }

    public java.util.Date getBirthday() {
        return this.birthday;
    }

    public java.lang.Integer getCareerCategory() {
        return this.careerCategory;
    }

    public java.lang.String getCellPhone() {
        return this.cellPhone;
    }

    /**
     * Bean introspection derives the property name customerUuId, with a capital I, from this
     * getter, so a name-based mapper has to use that exact spelling.
     */
    public java.lang.String getCustomerUuId() {
        return this.customerUuId;
    }

    public java.lang.String getEmail() {
        return this.email;
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public java.util.Date getInsCreateDate() {
        return this.insCreateDate;
    }

    public java.util.Date getInsUpdateDate() {
        return this.insUpdateDate;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public java.lang.String getNickname() {
        return this.nickname;
    }

    public java.lang.String getPortraitPath() {
        return this.portraitPath;
    }

    public java.lang.String getProUuid() {
        return this.proUuid;
    }

    public int getSex() {
        return this.sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setApplicantUuid(java.lang.String applicantUuid) {
        this.applicantUuid = applicantUuid;
    }

    public void setBirthday(java.util.Date birthday) {
        this.birthday = birthday;
    }

    public void setCareerCategory(java.lang.Integer careerCategory) {
        this.careerCategory = careerCategory;
    }

    public void setCellPhone(java.lang.String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCustomerUuId(java.lang.String customerUuId) {
        this.customerUuId = customerUuId;
    }

    public void setEmail(java.lang.String email) {
        this.email = email;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public void setInsCreateDate(java.util.Date insCreateDate) {
        this.insCreateDate = insCreateDate;
    }

    public void setInsUpdateDate(java.util.Date insUpdateDate) {
        this.insUpdateDate = insUpdateDate;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public void setNickname(java.lang.String nickname) {
        this.nickname = nickname;
    }

    public void setPortraitPath(java.lang.String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setProUuid(java.lang.String proUuid) {
        this.proUuid = proUuid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public ProposalApplicant(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order with no validation, so nulls pass through
     * unchanged. A caller that swaps two neighbouring arguments of the same type, such as name and
     * nickname, gets no error.
     */
    public ProposalApplicant(Long id, String applicantUuid, String name, String nickname, String portraitPath, int sex, int age, Date birthday, Integer careerCategory, String cellPhone, String email, Date insCreateDate, Date insUpdateDate, String proUuid, String customerUuId) {
        this.id = id;
        this.applicantUuid = applicantUuid;
        this.name = name;
        this.nickname = nickname;
        this.portraitPath = portraitPath;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.careerCategory = careerCategory;
        this.cellPhone = cellPhone;
        this.email = email;
        this.insCreateDate = insCreateDate;
        this.insUpdateDate = insUpdateDate;
        this.proUuid = proUuid;
        this.customerUuId = customerUuId;
    }
}
