/*
 * Displays a product list supplied from outside, with each row a ProductItemViewV2 and dividers
 * between rows, using the same presenter type as BrandsProductListAllView. update copies its first
 * argument into a new list before calling loadNew, so the presenter never receives null. loadNext
 * does nothing, and pull-to-refresh is marked as not needed. An empty list shows the
 * product-search empty layout with a message different from the non-V2 view's.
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
import app.main.core.policy.view.ProductItemViewV2;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;
import app.main.core.util.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BrandsProductListAllViewV2 extends BaseListView<BrandsProductListAllPresenter> {

    public BrandsProductListAllViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandsProductListAllViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Divider thickness is common_divider_dimen in pixels, truncated to an int, e.g. 2.5
        // becomes 2.
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context, 0, (int) getResources().getDimension(R.dimen.common_divider_dimen), getResources().getColor(R.color.common_divider_color)));
        mRefreshLayout.setRefreshNeeded(false);
    }

    @Override
    public View configEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_search_empty, null);
        ImageView img_empty = view.findViewById(R.id.img_empty);
        TextView mession_empty = view.findViewById(R.id.mession_empty);
        img_empty.setBackgroundResource(R.drawable.ic_empty_product);
        // The same layout as the non-V2 view, with its own fixed empty message.
        mession_empty.setText("没有数据");
        return view;
    }

    @Override
    public ViewFactory createViewFactory() {
        return type -> createItemView(type);
    }

    private BaseItemView createItemView(int type) {
        // The type is ignored, so every row is a ProductItemViewV2.
        return new ProductItemViewV2(getContext());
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
        // Passing a new ArrayList turns a null args[0] into an empty list, and later changes to
        // the caller's list do not reach the list handed to the presenter.
        List products = new ArrayList();
        // args still needs at least one element: calling update with no arguments throws
        // ArrayIndexOutOfBoundsException.
        if (args[0] != null)
            products.addAll((List) args[0]);
        mPresenter.loadNew(products);
    }
}
