/*
 * Holds three filter lists, one of brands and two of strings, without copying them: each getter
 * returns the same list object its setter received, so later changes by either side are shared.
 */
package com.calvivik.m.data.rxModel.apibean;

import com.calvivik.m.data.bean.Brand;

import java.util.List;

public class ProductSearchCategory {
    /**
     * Each list reads null until set.
     */
    private List<Brand> brandList;
    private List<String> dividendTypeList;
    private List<String> riskTypeList;

    public List<Brand> getBrandList() {
        return brandList;
    }

    public List<String> getDividendTypeList() {
        return dividendTypeList;
    }

    public List<String> getRiskTypeList() {
        return riskTypeList;
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }

    public void setDividendTypeList(List<String> dividendTypeList) {
        this.dividendTypeList = dividendTypeList;
    }

    public void setRiskTypeList(List<String> riskTypeList) {
        this.riskTypeList = riskTypeList;
    }
}
