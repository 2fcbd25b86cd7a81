/*
 * Records one search history entry, with its keyword, id, counts and state flags as private fields
 * behind plain getters and setters, with no checks.
 */
package com.calvivik.m.data.rxModel.apibean;

public class SearchHistory {

    /**
     * category, openState, isOpenInsurance and productCount are ints, so each reads 0 when never
     * set, and 0 cannot be told apart from an explicit zero.
     */
    private int category;
    /**
     * searchId, insureUrl and keyword stay null until set.
     */
    private String searchId;
    private int openState;
    private String insureUrl;
    private String keyword;
    private int isOpenInsurance;
    private int productCount;

    public int getCategory() {
        return category;
    }

    public String getInsureUrl() {
        return insureUrl;
    }

    public int getIsOpenInsurance() {
        return isOpenInsurance;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getOpenState() {
        return openState;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setInsureUrl(String insureUrl) {
        this.insureUrl = insureUrl;
    }

    public void setIsOpenInsurance(int isOpenInsurance) {
        this.isOpenInsurance = isOpenInsurance;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
