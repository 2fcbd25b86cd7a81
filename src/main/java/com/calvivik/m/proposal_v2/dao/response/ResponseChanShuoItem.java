/*
 * Plain record of one product's id, full and short names and a main flag. The fields are public
 * and also have getters and setters, which read and write the same fields.
 */
package com.calvivik.m.proposal_v2.dao.response;

public class ResponseChanShuoItem {
    public int productId;
    public String productName;
    public String productShortName;
    /**
     * Defaults to false when never set.
     */
    public boolean main;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
