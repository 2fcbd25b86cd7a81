package com.calvivik.m.proposal_v2.utils;

import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.proposal_v2.bean.ApplicantEntity;
import com.calvivik.m.proposal_v2.bean.InsuredEntity;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrandProduct;
import com.calvivik.m.proposal_v2.dao.response.ResponseMain;

import java.util.ArrayList;
import java.util.List;

import app.download.util.DateUtils;

/** Conversions between the proposal's people and products and the app's own records. */
public class DataUtils {
    /** The applicant as a customer: id (uuid), name, sex, age, birthday and phone. */
    public static Customer toCustomer(ApplicantEntity applicant) {
        Customer customer = toCustomer(applicant.clientAccountId, applicant.name, applicant.sex, applicant.age, applicant.birthday);
        customer.setCellPhone(applicant.phone);
        return customer;
    }

    /** The insured as a customer; the profession is the career category, the relation kept too. */
    public static Customer toCustomer(InsuredEntity insured) {
        Customer customer = toCustomer(insured.clientAccountId, insured.name, insured.sex, insured.age, insured.birthday);
        customer.setCareerCategory(insured.profession);
        customer.setRelationWith(insured.relation);
        return customer;
    }

    private static Customer toCustomer(String id, String name, int sex, int age, String birthday) {
        Customer customer = new Customer();
        customer.setUuid(id);
        customer.setName(name);
        customer.setSex(sex);
        customer.setAge(age);
        customer.setBirthday(DateUtils.parseDate(birthday));
        return customer;
    }

    /** A brand's products as main risks to pick from. */
    public static List<ResponseMain> toResponseMainList(List<ResponseBrandProduct> products) {
        List<ResponseMain> mains = new ArrayList<>();
        for (ResponseBrandProduct product : products) {
            ResponseMain main = new ResponseMain();
            main.productId = product.getProductId();
            main.productName = product.getProductName();
            main.brandId = product.getBrandId();
            main.brandShortName = product.getBrandShortName();
            main.isEnable = product.getIsEnable();
            main.warnMsg = product.getWarnMsg();
            mains.add(main);
        }
        return mains;
    }
}
