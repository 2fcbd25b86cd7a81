/*
 * Insured person with account id, name, sex, age, birthday, profession, relation code and the
 * insurance products chosen for them; it converts to a Customer through DataUtils.
 */
package com.calvivik.m.proposal_v2.bean;

import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.proposal_v2.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 主被保人
 * </pre>
 */

public class InsuredEntity {
    public String clientAccountId;
    public String name;

    /**
     * 0 女 1 男
     */
    public int sex;
    public int age;
    public String birthday;
    public int profession;
    public int relation;
    /**
     * Stays null after the field-by-field constructors; only the copy constructor guarantees a
     * list.
     */
    public List<InsuranceEntity> risk;

    public InsuredEntity(String id, String name, int sex, int age, String birthday, int profession, int relation) {
        this.clientAccountId = id;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.profession = profession;
        this.relation = relation;
    }

    public InsuredEntity(String id, int sex, int age, String birthday, int profession, int relation) {
        this.clientAccountId = id;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.profession = profession;
        this.relation = relation;
    }

    public InsuredEntity(int sex, int age, String birthday, int profession, int relation) {
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.profession = profession;
        this.relation = relation;
    }

    public InsuredEntity() {
    }

    /**
     * Copies the scalar fields, then gives the copy a new risk list of InsuranceEntity copies, so
     * product edits on the copy do not reach the source. The list is created before the null
     * check, so a source with null risk yields an empty list.
     */
    public InsuredEntity(InsuredEntity entity) {
        this.clientAccountId = entity.clientAccountId;
        this.name = entity.name;
        this.sex = entity.sex;
        this.age = entity.age;
        this.birthday = entity.birthday;
        this.profession = entity.profession;
        this.relation = entity.relation;
        this.risk = new ArrayList<>();
        if (null == entity.risk) {
            return;
        }
        for (InsuranceEntity risk : entity.risk) {
            this.risk.add(new InsuranceEntity(risk));
        }
    }

    public Customer toCustomer() {
        return DataUtils.toCustomer(this);
    }
}
