/*
 * Loads the product list for the proposal screen and pushes it to the view. The path depends on
 * the company category of the current user, read fresh by getCompanyType on every check. For
 * category 1, start fetches the brand list, builds brand parameters from the first brand only,
 * requests that brand's products and caches the converted list so later start calls send no
 * request while the cache is set. For other categories, start builds parameters from the brand the
 * view has selected. With no brand selected, generateParams returns null and getProductsByBrand
 * falls back to getCommonProducts. Every request reports back through cancelProgress plus an
 * empty-state call on the view.
 */
package com.calvivik.m.proposal_v2.mvp.presenter;

import android.content.Context;

import com.calvivik.m.AppContext;
import com.calvivik.m.proposal_v2.base.Constant;
import com.calvivik.m.proposal_v2.dao.ProposalApi;
import com.calvivik.m.proposal_v2.dao.request.ParamBrandProducts;
import com.calvivik.m.proposal_v2.dao.request.ParamGetRisks;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrand;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrandProduct;
import com.calvivik.m.proposal_v2.dao.response.ResponseMain;
import common.lib.base.core.presenter.BasePresenter;
import com.calvivik.m.proposal_v2.mvp.contract.ProposalProductsContract;
import com.calvivik.m.proposal_v2.retrofit.OnResponseListener;
import com.calvivik.m.proposal_v2.retrofit.ResponseError;
import com.calvivik.m.proposal_v2.retrofit.ResponsePage;
import com.calvivik.m.proposal_v2.utils.ArrayUtils;
import com.calvivik.m.proposal_v2.utils.DataUtils;

import java.util.List;

public class ProposalProductsPresenter extends BasePresenter<ProposalProductsContract.View> implements ProposalProductsContract.Presenter {
    /**
     * Page number put into each brand request; nothing in this class changes it, so requests
     * always ask for page 1.
     */
    private int pageIndex = 1;
    /**
     * Set only on the category-1 success path; while non-null, start skips loading, so the first
     * successful brand load is kept for the presenter's lifetime.
     */
    private List<ResponseMain> mAllProductsForCache;

    public ProposalProductsPresenter(Context mContext, ProposalProductsContract.View mView) {
        super(mContext, mView);
    }

    @Override
    public ParamBrandProducts generateParams(boolean isRequest, ResponseBrand data) {
        // The view's argument supplies the insured person; when it is null, every field falls back
        // to the Constant defaults and birthday stays null.
        ParamGetRisks paramGetRisks = mView.getArgument();
        ParamBrandProducts paramBrandProducts = new ParamBrandProducts();
        paramBrandProducts.age = paramGetRisks == null ? Constant.PROPOSAL_AGE_DEFAULT : paramGetRisks.age;
        paramBrandProducts.sex = paramGetRisks == null ? Constant.PROPOSAL_SEX_DEFAULT : paramGetRisks.sex;
        paramBrandProducts.profession = paramGetRisks == null ? Constant.PROPOSAL_PROFESSION_DEFAULT : paramGetRisks.profession;
        paramBrandProducts.birthday = paramGetRisks == null ? null : paramGetRisks.birthday;
        paramBrandProducts.page = pageIndex;
        // A brand passed in wins only when isRequest is true and it is non-null. Otherwise the
        // view's selected brand is used, so generateParams(true, null) also reads the selection.
        if (isRequest && data != null) {
            paramBrandProducts.brandId = data.brandId;
            paramBrandProducts.brandShortName = data.brandShortName;
        } else {
            if (mView.getBrandSelect() == null) {
                // A null result tells getProductsByBrand to load the common product list instead
                // of brand products.
                return null;
            }
            paramBrandProducts.brandId = mView.getBrandSelect().brandId;
            paramBrandProducts.brandShortName = mView.getBrandSelect().brandShortName;
        }
        return paramBrandProducts;
    }

    /**
     * pageSize is written on the caller's own object. Without one, the insured person is the one
     * generateParams assumes (30, sex 1, profession 1).
     */
    public void getCommonProducts(ParamGetRisks paramGetRisks) {
        if (null == paramGetRisks) {
            paramGetRisks = new ParamGetRisks();
            paramGetRisks.age = Constant.PROPOSAL_AGE_DEFAULT;
            paramGetRisks.sex = Constant.PROPOSAL_SEX_DEFAULT;
            paramGetRisks.profession = Constant.PROPOSAL_PROFESSION_DEFAULT;
        }
        // Passed as a string; the request asks for ten items.
        paramGetRisks.pageSize = "10";
        ProposalApi.getInstance(mContext).getMainProducts(paramGetRisks, new OnResponseListener<List<ResponseMain>>() {
            @Override
            public void onFailure(ResponseError error) {
                mView.cancelProgress();
                mView.setEmptyView(true);
            }

            @Override
            public void onSuccess(List<ResponseMain> data, ResponsePage responsePage) {
                mView.cancelProgress();
                // A null list shows the empty view. A non-null empty list hides it and is bound as
                // is.
                if (null == data) {
                    mView.setEmptyView(true);
                    return;
                }
                mView.setEmptyView(false);
                // Category 1 shows brand products only, so this fallback list is not bound for it;
                // only the empty-view state changes.
                if (getCompanyType() != 1) {
                    mView.bindData(data);
                }
            }
        }, mView);
    }

    @Override
    public void getCompanyBrand() {
        ProposalApi.getInstance(mContext).getBrands(new OnResponseListener<List<ResponseBrand>>() {
            @Override
            public void onFailure(ResponseError error) {
                mView.cancelProgress();
                mView.setEmptyView(true);
            }

            @Override
            public void onSuccess(List<ResponseBrand> data, ResponsePage page) {
                // Progress is cancelled here only on the empty paths. On success it stays visible
                // until the brand-products callback cancels it.
                if (null == data || data.isEmpty()) {
                    mView.cancelProgress();
                    mView.setEmptyView(true);
                    return;
                }
                ResponseBrand first = data.get(0);
                if (null == first) {
                    mView.cancelProgress();
                    mView.setEmptyView(true);
                    return;
                }
                // data is non-null here, so generateParams returns real parameters built from the
                // first brand, and getProductsByBrand sends the brand request rather than falling
                // back.
                getProductsByBrand(generateParams(true, first));
            }
        }, mView);
    }

    @Override
    public int getCompanyType() {
        return AppContext.getCurrentUser().getCompanyInfo().getCategory();
    }

    @Override
    public void getProductsByBrand(ParamBrandProducts paramBrandProducts) {
        if (null == paramBrandProducts) {
            getCommonProducts(mView.getArgument());
            return;
        }
        ProposalApi.getInstance(mContext).getBrandProductsAndSubmitHistory(paramBrandProducts, new OnResponseListener<List<ResponseBrandProduct>>() {
            @Override
            public void onFailure(ResponseError error) {
                // The toast uses the server message when an error object arrives, else a fixed
                // text. Error code "-102" picks a different empty-state flag combination from
                // every other failure.
                mView.showToast(null == error ? "产品获取失败" : error.message);
                mView.cancelProgress();
                if (null != error && "-102".equals(error.code)) {
                    mView.showEmpty(false, true, false);
                } else {
                    mView.showEmpty(false, false, true);
                }
            }

            @Override
            public void onSuccess(List<ResponseBrandProduct> data, ResponsePage responsePage) {
                mView.cancelProgress();
                // An empty or missing list sets the first showEmpty flag. A non-empty one clears
                // all three flags before binding.
                if (ArrayUtils.isEmpty(data)) {
                    mView.showEmpty(true, false, false);
                    return;
                }
                mView.showEmpty(false, false, false);
                if (getCompanyType() == 1) {
                    // Category 1 keeps the converted list so the start guard sees it later. Other
                    // categories convert and bind without caching.
                    mAllProductsForCache = DataUtils.toResponseMainList(data);
                    mView.bindData(mAllProductsForCache);
                } else {
                    mView.bindData(DataUtils.toResponseMainList(data));
                }
            }
        }, mView);
    }

    @Override
    public void start() {
        // Category 1 with a cached list does nothing here, not even showing progress.
        if (getCompanyType() == 1) {
            if (mAllProductsForCache == null) {
                mView.showProgress();
                getCompanyBrand();
            }
        } else {
            // Clears any previous empty state before progress shows. generateParams(false, null)
            // reads the view's selected brand and may yield null, which leads to the
            // common-products request.
            mView.showEmpty(false, false, false);
            mView.showProgress();
            getProductsByBrand(generateParams(false, null));
        }
    }
}
