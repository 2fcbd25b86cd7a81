/*
 * Pairs two result lists, products and proposals, in one Serializable holder. Both stay null until
 * set, and each setter keeps the caller's list reference, so later changes to that list show here.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;
import java.util.List;

public class ApiOnlinePolicySearchDataBean implements Serializable {

    private List<ProductItemsBean> products;
    private List<PolicyProposalItem> proposals;

    public List<ProductItemsBean> getProducts() {
        return products;
    }

    public List<PolicyProposalItem> getProposals() {
        return proposals;
    }

    public void setProducts(List<ProductItemsBean> products) {
        this.products = products;
    }

    public void setProposals(List<PolicyProposalItem> proposals) {
        this.proposals = proposals;
    }
}
