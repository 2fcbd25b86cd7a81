/*
 * Product list that only displays a list supplied from outside, drawing every row as a
 * ProductItemView with a divider between rows. update passes its first argument straight to
 * BrandsProductListAllPresenter.loadNew. loadNext does nothing, so no further pages are requested
 * from here. Pull-to-refresh is marked as not needed, and an empty list shows the product-search
 * empty layout with a fixed message.
 */
package com.calvivik.m.policy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;

import app.main.core.policy.presenter.BrandsProductListAllPresenter;
import app.main.core.policy.view.ProductItemView;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;
import app.main.core.util.ListDividerDecoration;

import java.util.List;

public class BrandsProductListAllView extends BaseListView<BrandsProductListAllPresenter> {

    public BrandsProductListAllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandsProductListAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Divider thickness comes from common_divider_dimen in pixels, truncated by the int cast,
        // e.g. 1.5 becomes 1.
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context, 0, (int) getResources().getDimension(R.dimen.common_divider_dimen), getResources().getColor(R.color.common_divider_color)));
        mRefreshLayout.setRefreshNeeded(false);
    }

    @Override
    public View configEmptyView() {
        // The layout is inflated with a null parent, so layout attributes on its root element are
        // not applied.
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
        // The type is ignored: every row is a ProductItemView, whatever types the presenter
        // supplies.
        return new ProductItemView(getContext());
    }

    @Override
    public BrandsProductListAllPresenter createPresenter() {
        return new BrandsProductListAllPresenter(getContext(), this);
    }

    @Override
    public void loadNext() {

    }

    @Override
    public void update(Object... args) {
        super.update(args);
        // args[0] is cast without a null check, so a null list is passed on to the presenter as
        // null, unlike in the V2 view, which copies into a new list.
        List products = (List) args[0];
        mPresenter.loadNew(products);
    }
}
