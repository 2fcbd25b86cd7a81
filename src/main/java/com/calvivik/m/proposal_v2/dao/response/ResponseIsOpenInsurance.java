/*
 * Holds the result of a check on whether insurance is open, as an Integer flag, a URL string and a
 * product id, all public and boxed.
 */
package com.calvivik.m.proposal_v2.dao.response;

/**
 * 是否开启了保险易投保的接口返回结果
 */
public class ResponseIsOpenInsurance {

    /**
     * Boxed, so a missing value stays null instead of 0, and unboxing it would throw.
     */
    public Integer isOpenInsurance;
    public String insuranceUrl;
    public Integer productId;

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public Integer getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setIsOpenInsurance(Integer isOpenInsurance) {
        this.isOpenInsurance = isOpenInsurance;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
