/*
 * Shows a brand's products from the serialized BrandProductTitle extra and records the visit with
 * two policy-API calls. onCreate creates a page-view record and keeps its id, and onDestroy
 * updates that record only if the id has arrived. A screen closed before the create call answers
 * still has id 0, so no update is sent.
 */
package com.calvivik.m.policy;

import android.os.Bundle;
import android.view.View;

import com.calvivik.m.policy.bean.BrandProductTitle;
import com.calvivik.m.policy.bean.ReqPageViewRecord;
import com.calvivik.m.policy.view.BrandsProductListAllViewV2;
import com.chenganda.cms.R;

import app.core.base.ApiManager;
import app.core.base.ui.BaseActivity;
import base.common.core.lib.util.AppLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All products of a brand (extra data: BrandProductTitle), with the bottom note when isShowBottom.
 * The visit is recorded as a page view from fromPage / fromPageName, and its end when it closes.
 */
public class ActBrandProductsAllV2 extends BaseActivity {
    public BrandProductTitle brandProductTitle;
    public BrandsProductListAllViewV2 productList;
    public int pageViewRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_brand_products_all);
        // Requires the data extra, because the getName call below has no null check.
        brandProductTitle = (BrandProductTitle) getIntent().getSerializableExtra("data");
        setTitle(brandProductTitle.getName());
        productList = findViewById(R.id.product_list);
        productList.update(brandProductTitle.getProductItems());
        findViewById(R.id.tv_bottom).setVisibility(getIntent().getBooleanExtra("isShowBottom", false) ? View.VISIBLE : View.GONE);
        ReqPageViewRecord record = new ReqPageViewRecord(getClass().getName(), brandProductTitle.getName(),
                getIntent().getStringExtra("fromPage"), getIntent().getStringExtra("fromPageName"));
        // The call runs on the io scheduler but delivers on the main thread, which is where
        // pageViewRecordId is written and where onDestroy later reads it; a failure is only logged
        // and leaves the id at 0.
        ApiManager.getPolicyApi().createPageViewRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> pageViewRecordId = result.getData().pageViewRecordId, AppLogger::logException);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageViewRecordId != 0) {
            ApiManager.getPolicyApi().updatePageViewRecord(pageViewRecordId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> { }, AppLogger::logException);
        }
    }
}
