package com.calvivik.m.proposal_v2.mvp.contract;

import com.calvivik.m.proposal_v2.dao.request.ParamBrandProducts;
import com.calvivik.m.proposal_v2.dao.request.ParamGetRisks;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrand;
import com.calvivik.m.proposal_v2.dao.response.ResponseMain;

import java.util.List;

import app.common.core.base.view.lifecycle.LifecycleHost;

/** Picking the main risk of a proposal: products of a brand, or the common risks. */
public interface ProposalProductsContract {
    interface View extends LifecycleHost {
        /** The insured person the products must fit; may be null. */
        ParamGetRisks getArgument();

        ResponseBrand getBrandSelect();

        void showProgress();

        void cancelProgress();

        void setEmptyView(boolean empty);

        /** Empty states: no products, no brand access (code -102), failed. */
        void showEmpty(boolean noData, boolean noAccess, boolean failed);

        void bindData(List<ResponseMain> products);

        void showToast(String message);
    }

    interface Presenter {
        ParamBrandProducts generateParams(boolean isRequest, ResponseBrand data);

        void getCompanyBrand();

        int getCompanyType();

        void getProductsByBrand(ParamBrandProducts params);

        void start();
    }
}
