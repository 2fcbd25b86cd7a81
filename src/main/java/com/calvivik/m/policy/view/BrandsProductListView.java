/*
 * Paged product list for one brand query. update stores the request parameters in the public
 * params field and asks BrandsProductListPresenter for the first page, and loadNext reuses that
 * same map for later pages. A footer row is enabled for paging, and pull-to-refresh is marked as
 * not needed. Rows of type 0 become a brand header and rows of type 1 become product items, while
 * an empty result shows the product-search empty layout with a fixed message.
 */
package com.calvivik.m.policy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;

import app.main.core.policy.presenter.BrandsProductListPresenter;
import app.main.core.policy.view.BrandProductHeaderItemView;
import app.main.core.policy.view.ProductItemView;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;

import java.util.Map;

public class BrandsProductListView extends BaseListView<BrandsProductListPresenter> {

    /**
     * params is the state that update and loadNext share; it is null until update receives an
     * argument, so an earlier loadNext passes null to the presenter.
     */
    public Map<String, String> params;

    public BrandsProductListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandsProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout.setRefreshNeeded(false);
    }

    @Override
    public boolean createFootView() {
        return true;
    }

    @Override
    public View configEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_search_empty, null);
        ImageView img_empty = view.findViewById(R.id.img_empty);
        TextView mession_empty = view.findViewById(R.id.mession_empty);
        img_empty.setBackgroundResource(R.drawable.ic_empty_product);
        mession_empty.setText("没有相关产品");
        return view;
    }

    @Override
    public ViewFactory createViewFactory() {
        return type -> createItemView(type);
    }

    private BaseItemView createItemView(int type) {
        if (type == 0) {
            return new BrandProductHeaderItemView(getContext());
        } else if (type == 1) {
            return new ProductItemView(getContext());
        }
        // Types other than 0 and 1 get no view.
        return null;
    }

    @Override
    public BrandsProductListPresenter createPresenter() {
        return new BrandsProductListPresenter(getContext(), this);
    }

    @Override
    public void loadNext() {
        mPresenter.loadNext(params);
    }

    @Override
    public void update(Object... args) {
        super.update(args);
        // When update is called with no arguments, the previous params are kept, so update() alone
        // reloads the first page of the last query.
        if (args != null && args.length > 0)
            this.params = (Map<String, String>) args[0];
        mPresenter.loadNew(params);
    }
}
