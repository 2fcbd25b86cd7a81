/*
 * Plain holder for an applicant's account id, name, sex, age, birthday and phone, converted to a
 * Customer through DataUtils.toCustomer.
 */
package com.calvivik.m.proposal_v2.bean;

import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.proposal_v2.utils.DataUtils;

public class ApplicantEntity {
    public String clientAccountId;
    public String name;
    public int    sex;
    public int    age;
    public String birthday;
    public String phone;

    public ApplicantEntity(String clientAccountId, String name, int sex, int age, String birthday, String phone) {
        this.clientAccountId = clientAccountId;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.phone = phone;
    }

    /**
     * Leaves phone null; the shorter constructors below also leave whichever of name and account
     * id they omit null.
     */
    public ApplicantEntity(String clientAccountId, String name, int sex, int age, String birthday) {
        this.clientAccountId = clientAccountId;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
    }

    public ApplicantEntity(String clientAccountId, int sex, int age, String birthday) {
        this.clientAccountId = clientAccountId;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
    }

    public ApplicantEntity(int sex, int age, String birthday) {
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
    }

    public ApplicantEntity(){}

    /**
     * Copies every field; strings are immutable, so the copy is independent of the source. A null
     * source throws NullPointerException.
     */
    public ApplicantEntity(ApplicantEntity entity) {
        this.clientAccountId = entity.clientAccountId;
        this.name = entity.name;
        this.sex = entity.sex;
        this.age = entity.age;
        this.birthday = entity.birthday;
        this.phone = entity.phone;
    }

    /**
     * Delegates to DataUtils, which also has an overload for InsuredEntity.
     */
    public Customer toCustomer() {
        return DataUtils.toCustomer(this);
    }

}
