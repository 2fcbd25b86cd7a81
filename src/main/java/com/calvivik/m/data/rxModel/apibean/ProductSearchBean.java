/*
 * Groups the inputs of one product search: a nested category filter, a keyword, a company id and a
 * requestFrom value, each set and read through plain accessors.
 */
package com.calvivik.m.data.rxModel.apibean;

public class ProductSearchBean {

    /**
     * Null until set; the filter lists live in ProductSearchCategory, and the int fields below
     * default to 0.
     */
    private ProductSearchCategory category;
    private String keyword;
    private int companyId;
    private int requestFrom;

    public ProductSearchCategory getCategory() {
        return category;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getRequestFrom() {
        return requestFrom;
    }

    public void setCategory(ProductSearchCategory category) {
        this.category = category;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRequestFrom(int requestFrom) {
        this.requestFrom = requestFrom;
    }
}
