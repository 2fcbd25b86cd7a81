/*
 * Paged product list driven by HotProductListPresenter, with each row a HotProductItemView and
 * dividers between rows. update stores its first argument as the params map and loads the first
 * page, and loadNext passes the same map for the following page. Unlike the brand product lists,
 * pull-to-refresh is both needed and enabled here, while no footer row is added. An empty result
 * shows the product-search empty layout with a fixed message.
 */
package com.calvivik.m.policy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;

import app.main.core.policy.presenter.HotProductListPresenter;
import app.main.core.policy.view.HotProductItemView;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;
import app.main.core.util.ListDividerDecoration;

import java.util.Map;

public class HotProductListView extends BaseListView<HotProductListPresenter> {

    /**
     * params is shared by update and loadNext and stays null until update receives an argument.
     */
    public Map<String, String> params;

    public HotProductListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context, 0, (int) getResources().getDimension(R.dimen.common_divider_dimen), getResources().getColor(R.color.common_divider_color)));
        mRefreshLayout.setRefreshNeeded(true);
        mRefreshLayout.setRefreshEnable(true);
    }

    @Override
    public boolean createFootView() {
        // No footer row is added, but paging still goes through loadNext with the stored params.
        return false;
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
        // The type is ignored, so every row is a HotProductItemView.
        return new HotProductItemView(getContext());
    }

    @Override
    public HotProductListPresenter createPresenter() {
        return new HotProductListPresenter(getContext(), this);
    }

    @Override
    public void loadNext() {
        mPresenter.loadNext(params);
    }

    @Override
    public void update(Object... args) {
        super.update(args);
        // When update is called with no arguments, the stored params are reused, so it reloads the
        // first page of the last query.
        if (args != null && args.length > 0)
            this.params = (Map<String, String>) args[0];
        mPresenter.loadNew(params);
    }
}
