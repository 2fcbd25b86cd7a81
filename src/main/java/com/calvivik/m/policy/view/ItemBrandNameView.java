/*
 * Row view that shows a brand's short name in a TextView bound by id; update expects a Brand as
 * its first argument, and a click on the text reaches onViewClicked.
 */
package com.calvivik.m.policy.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenganda.cms.R;
import com.calvivik.m.data.bean.Brand;

import app.main.core.ui.list.base.BaseItemView;

public class ItemBrandNameView extends BaseItemView {
    @BindView(R.id.text)
    public TextView text;

    protected ItemBrandNameView() {
        super(null);
    }

    @OnClick(R.id.text)
    public void onViewClicked() {
    }

    @Override
    public void update(Object... args) {
        // args[0] has to be a Brand, and text has to be bound already, or this line or setText
        // throws.
        Brand brand = (Brand) args[0];
        text.setText(brand.getBrandShortName());
    }
}
