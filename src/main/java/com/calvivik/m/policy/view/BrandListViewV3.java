/*
 * Shows brands as a multi-type list and routes a requested brand either to its product screen or
 * to an external redirect. update forwards all its arguments to BrandListPresenter.loadNew, and
 * the factory turns row types 0 to 4 into header, section, row, group and market views. A brand
 * request arrives on EventBus as an EventGetBrandProduct. A brand with products makes the
 * presenter load them; a brand without products opens the redirect parsed from insureUrl or shows
 * a message. openBrandProducts, part of the contract view, starts ActBrandProductsAllV2 with a
 * brand's details.
 */
package com.calvivik.m.policy.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.chenganda.cms.R;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.ActBrandProductsAllV2;
import com.calvivik.m.policy.FrgChooseByBrandNew;
import com.calvivik.m.policy.bean.BrandProductTitle;
import com.calvivik.m.policy.bean.EventGetBrandProduct;
import com.calvivik.m.policy.bean.PolicyRedirect;

import app.main.core.common.helper.DialogHelper;
import app.main.core.items.BrandListHeaderItemView;
import app.main.core.policy.presenter.BrandListPresenter;
import app.main.core.policy.redirect.InsureRedirectHelper;
import app.main.core.policy.view.BrandGroupItemView;
import app.main.core.policy.view.BrandListContractView;
import app.policy.search.BrandMarketView;
import app.main.core.policy.view.BrandRowItemView;
import app.main.core.policy.view.BrandSectionItemView;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;
import app.download.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 保险产品（根据品牌进行列表显示）
 *
 */

public class BrandListViewV3 extends BaseListView<BrandListPresenter> implements BrandListContractView {

    public BrandListViewV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandListViewV3(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshLayout.setRefreshNeeded(false);
        mRefreshLayout.setRefreshEnable(false);
        // Registered in the constructor, unregistered in onDetachedFromWindow and registered again
        // in onAttachedToWindow, so a reattached view still gets its events.
        EventBus.getDefault().register(this);
    }

    @Override
    public ViewFactory createViewFactory() {
        return type -> createItemView(type);
    }

    /**
     * Type numbers do not follow the branch order: 0 is header, 1 section, 2 row, 3 group and 4
     * market. Any other type yields null, so a new row type needs a branch here.
     */
    private BaseItemView createItemView(int type) {
        if (type == 0) {
            return new BrandListHeaderItemView(getContext());
        } else if (type == 4) {
            return new BrandMarketView(getContext());
        } else if (type == 3) {
            return new BrandGroupItemView(getContext());
        } else if (type == 1) {
            return new BrandSectionItemView(getContext());
        } else if (type == 2) {
            return new BrandRowItemView(getContext());
        }
        return null;
    }

    @Override
    public void loadNext() {

    }

    /**
     * Returning false adds no footer row, which matches loadNext being empty: this view never asks
     * for another page.
     */
    @Override
    public boolean createFootView() {
        return false;
    }

    @Override
    public BrandListPresenter createPresenter() {
        return new BrandListPresenter(getContext(), this);
    }

    @Override
    public void openBrandProducts(final BrandProductTitle brandProductTitle) {
        // isShowBottom is true in exactly two cases: openState 1 with isOpenInsurance 0, or both
        // flags 0 with productCount above zero. For example, openState 0, isOpenInsurance 0 and
        // productCount 3 gives true, the same flags with productCount 0 give false, and both flags
        // at 1 give false.
        boolean isShowBottom = (brandProductTitle.getOpenState() != 1 || brandProductTitle.getIsOpenInsurance() != 1)
                && (brandProductTitle.getOpenState() == 1 && brandProductTitle.getIsOpenInsurance() == 0
                || brandProductTitle.getOpenState() == 0 && brandProductTitle.getIsOpenInsurance() == 0 && brandProductTitle.getProductCount() > 0);
        Bundle bundle = new Bundle();
        // The keys "data", "fromPage", "fromPageName" and "isShowBottom" are the names the target
        // screen has to read these values by; fromPage records this brand screen's class name as
        // the origin.
        bundle.putSerializable("data", brandProductTitle);
        bundle.putString("fromPage", FrgChooseByBrandNew.class.getName());
        bundle.putString("fromPageName", getContext().getString(R.string.byBrand));
        bundle.putBoolean("isShowBottom",isShowBottom);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getContext(), ActBrandProductsAllV2.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check stops a second register call on the first attach, because the
        // constructor has already registered, and EventBus throws if the same object registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps a detached view from receiving events and releases
        // EventBus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventGetBrandProduct msg) {
        Brand brand = msg.brand;
        // Only a count of exactly zero takes the redirect path; any other count, including a
        // negative one, loads the products.
        if (brand.getProductCount() == 0) {
            if (!TextUtils.isEmpty(brand.getInsureUrl())) {
                // Parsing and redirecting share one try block, so malformed JSON in insureUrl, or
                // a context that is not a FragmentActivity (ClassCastException), is printed and
                // nothing is shown to the user.
                try {
                    PolicyRedirect policyRedirect = JsonUtils.fromJson(brand.getInsureUrl(), PolicyRedirect.class);
                    InsureRedirectHelper.openRedirect(getContext(), ((FragmentActivity) getContext()).getSupportFragmentManager(), brand.getInsureUrl(), policyRedirect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no products and an empty insureUrl, a fixed message dialog is shown
                // instead.
                DialogHelper.showMessage("暂无产品！");
            }
        } else {
            Map<String, String> params = new HashMap<>();
            // brandId is made a string by appending "", e.g. 42 becomes "42", because the params
            // map holds only strings.
            params.put("brandId", brand.getBrandId() + "");
            mPresenter.loadBrandProducts(params, brand);
        }
    }

    @Override
    public void update(Object... args) {
        super.update(args);
        // The cast needs at least two arguments with an Integer second: fewer arguments throw
        // ArrayIndexOutOfBoundsException, and null or another type throws before loadNew runs.
        int type = (int) args[1];
        // The whole argument array, not just one element, goes to the presenter.
        mPresenter.loadNew(args);
    }
}
