/*
 * Shows one brand row in a product filter list: the brand's short name, a check mark when it
 * matches the selected brand, an optional divider and an insurance marker. update fills the row
 * from a Brand and a TempDividerBrand. Tapping an unselected row marks it selected and posts an
 * event on the default EventBus. With closeOnSelect set, the row posts BrandSelectedEvent and
 * finishes the hosting activity; otherwise it posts BrandFilterEvent and the screen stays open.
 */
package com.calvivik.m.wiki;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenganda.cms.R;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.data.bean.TempDividerBrand;
import com.calvivik.m.proposal_v2.event.BrandFilterEvent;

import app.core.base.product.event.BrandSelectedEvent;
import app.main.core.ui.list.base.BaseItemView;

import org.greenrobot.eventbus.EventBus;

public class SectionProductFilterBrand extends BaseItemView {
    @BindView(R.id.iv_cb)
    public ImageView ivCb;
    @BindView(R.id.brand_name)
    public TextView brandName;
    @BindView(R.id.item_root)
    public RelativeLayout itemRoot;
    @BindView(R.id.divider)
    public View divider;

    /**
     * True when this row's brand matches the selected one; update and a click set it, and once
     * true it blocks further events from clicks.
     */
    public boolean selected;
    public Brand brand;
    @BindView(R.id.open_insurance)
    public View openInsurance;

    /**
     * 触发选中变化后是否关闭 Activity
     */
    public boolean closeOnSelect = false;

    public SectionProductFilterBrand(Context context) {
        this(context, null);
    }

    public SectionProductFilterBrand(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionProductFilterBrand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so ButterKnife.bind(this) can find all five required
        // ids; binding before inflating would fail.
        LinearLayout.inflate(context, R.layout.product_selection_item_4_brand, this);
        ButterKnife.bind(this);
    }

    @Override
    public void update(Object... data) {
        // data[0] must be a Brand and is read outside the try, so a missing or wrong first item
        // throws to the caller.
        brand = (Brand) data[0];
        brandName.setText(brand.getBrandShortName());

        // Any failure reading data[1] (missing, wrong type or null) hides the check mark and
        // leaves the divider and insurance marker as they were.
        try {
            TempDividerBrand tempBrand = (TempDividerBrand) data[1];
            Brand selectedBrand = tempBrand.getSelectedBrand();
            // Matches by brand id: a selected brand with id 7 marks the row whose brand id is 7,
            // even when they are different Brand objects.
            selected = selectedBrand != null && selectedBrand.getBrandId() == brand.getBrandId();
            ivCb.setVisibility(selected ? VISIBLE : GONE);
            divider.setVisibility(tempBrand.isShowDivider() ? VISIBLE : GONE);

            // Only an isOpenInsurance value of 1 shows the marker; 0 or any other value hides it.
            openInsurance.setVisibility(brand.getIsOpenInsurance() == 1 ? VISIBLE : GONE);
        } catch (Exception e) {
            ivCb.setVisibility(GONE);
        }
    }

    @OnClick(R.id.item_root)
    public void onViewClicked() {
        // Clicking a row that is already selected does nothing, and only update can clear selected
        // again.
        if (!selected) {
            selected = true;
            ivCb.setVisibility(selected ? VISIBLE : GONE);
            // The activity branch casts getContext() to AppCompatActivity, so this mode needs the
            // row to be created with such an activity as its context.
            if (closeOnSelect) {
                EventBus.getDefault().post(new BrandSelectedEvent(brand));
                ((AppCompatActivity) getContext()).finish();
            } else {
                EventBus.getDefault().post(new BrandFilterEvent(brand));
            }
        }
    }
}
