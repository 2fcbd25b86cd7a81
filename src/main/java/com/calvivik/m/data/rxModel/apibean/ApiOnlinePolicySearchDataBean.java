package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes both lists, so their element types must be
 * Serializable too or the write fails.
 */
public class ApiOnlinePolicySearchDataBean implements Serializable {

    private List<ProductItemsBean> products;
    private List<PolicyProposal> proposals;

    public List<ProductItemsBean> getProducts() {
        return products;
    }

    public List<PolicyProposal> getProposals() {
        return proposals;
    }

    public void setProducts(List<ProductItemsBean> products) {
        this.products = products;
    }

    public void setProposals(List<PolicyProposal> proposals) {
        this.proposals = proposals;
    }
}
