/*
 * Shows a list of product filter rows, with loading done by SpecProductFilterPresenter and
 * pull-to-refresh, footer and paging turned off. update stores a mode from data[1] and passes all
 * the data to the presenter to load. The view factory makes a ProductFilterSectionView for item
 * type 0 and a SectionProductFilterBrand for types 1 and 2. A brand row reads mode when it is
 * created, so rows made before update see the default mode 0.
 */
package com.calvivik.m.wiki;

import android.content.Context;
import android.util.AttributeSet;

import app.core.base.product.ProductFilterSectionView;
import app.core.base.product.SpecProductFilterPresenter;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;

public class SpecProductFilterView extends BaseListView<SpecProductFilterPresenter> {

    public SpecProductFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout.setRefreshNeeded(false);
    }

    public SpecProductFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 为 2 时，品牌被选中后关闭 Activity
     * */
    public int mode;

    @Override
    public boolean createFootView() {
        return false;
    }

    @Override
    public ViewFactory createViewFactory() {
        return this::createItemView;
    }

    /**
     * Item type 0 is a section view and types 1 and 2 are both brand rows; any other type returns
     * null.
     */
    private BaseItemView createItemView(int type) {
        if (type == 0) {
            return new ProductFilterSectionView(getContext());
        } else if (type == 1 || type == 2) {
            SectionProductFilterBrand brand = new SectionProductFilterBrand(getContext());
            // Only mode 2 makes a row finish the activity on selection; every other value keeps
            // the screen open.
            brand.closeOnSelect = mode == 2;
            return brand;
        }
        return null;
    }

    @Override
    public SpecProductFilterPresenter createPresenter() {
        return new SpecProductFilterPresenter(getContext(), this);
    }

    @Override
    public void loadNext() {
    }

    @Override
    public void update(Object... data) {
        super.update(data);
        // data[1] must be an Integer; null or another type throws here, after super.update but
        // before loading starts.
        mode = (int) data[1];
        mPresenter.loadNew(data);
    }
}
