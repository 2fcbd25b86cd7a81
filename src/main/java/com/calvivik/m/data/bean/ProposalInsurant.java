/*
 * Holds an insured person's details for a proposal as a mutable bean, together with their
 * relationship to the applicant and the applicant, proposal and customer ids they belong to. The
 * class declares Serializable, and its field types (Long, String, Integer, Date and int) are all
 * serializable, so instances can go through Java serialization. Accessors read and write fields
 * directly without checks.
 */
package com.calvivik.m.data.bean;

import java.io.Serializable;
import java.util.Date;

public class ProposalInsurant implements Serializable {
    private java.lang.Long id;
    private java.lang.String insurantUuid;
    private java.lang.String name;
    private java.lang.String nickname;
    private java.lang.String portraitPath;
    /**
     * sex and age are primitive ints that read 0 when not set, so an unset value looks the same as
     * a stored 0.
     */
    private int sex;
    private int age;
    /**
     * The Date fields keep the caller's object, so a Date that is changed after setting, or taken
     * from a getter and then changed, alters this bean.
     */
    private java.util.Date birthday;
    private java.lang.Integer careerCategory;
    private java.lang.String cellPhone;
    private java.lang.String email;
    private java.util.Date insCreateDate;
    private java.util.Date insUpdateDate;
    /**
     * The accessors are getARelationship and setARelationship. Bean introspection keeps the
     * property name ARelationship because its first two letters are capitals, so name-based
     * mappers see that spelling rather than the field name.
     */
    private java.lang.String aRelationship;
    /**
     * applicantUuId, proUuid and customerUuId are plain strings, and no link to an applicant,
     * proposal or customer is checked here.
     */
    private java.lang.String applicantUuId;
    private java.lang.String proUuid;
    private java.lang.String customerUuId;

    public ProposalInsurant() {
    }

    public java.lang.String getARelationship() {
        return this.aRelationship;
    }

    public int getAge() {
        return this.age;
    }

    public java.lang.String getApplicantUuId() {
        return this.applicantUuId;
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

    /**
     * insurantUuid ends in a lower-case d, unlike applicantUuId and customerUuId, so name-based
     * mappers need each spelling exactly as written.
     */
    public java.lang.String getInsurantUuid() {
        return this.insurantUuid;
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

    public void setARelationship(java.lang.String aRelationship) {
        this.aRelationship = aRelationship;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setApplicantUuId(java.lang.String applicantUuId) {
        this.applicantUuId = applicantUuId;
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

    public void setInsurantUuid(java.lang.String insurantUuid) {
        this.insurantUuid = insurantUuid;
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

    public ProposalInsurant(Long id) {
        this.id = id;
    }

    /**
     * Copies all seventeen arguments into fields in declaration order with no validation. Nulls,
     * and swapped arguments of the same type such as name and nickname, are stored unchanged.
     */
    public ProposalInsurant(Long id, String insurantUuid, String name, String nickname, String portraitPath, int sex, int age, Date birthday, Integer careerCategory, String cellPhone, String email, Date insCreateDate, Date insUpdateDate, String aRelationship, String applicantUuId, String proUuid, String customerUuId) {
        this.id = id;
        this.insurantUuid = insurantUuid;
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
        this.aRelationship = aRelationship;
        this.applicantUuId = applicantUuId;
        this.proUuid = proUuid;
        this.customerUuId = customerUuId;
    }
}
