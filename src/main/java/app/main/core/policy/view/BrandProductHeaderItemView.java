/*
 * Fills the brand-products head row from a BrandProductTitle given as update's first argument.
 */
package app.main.core.policy.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvivik.m.policy.bean.BrandProductTitle;
import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

/** The head of a brand's product list: its logo, name and number of products. */
public class BrandProductHeaderItemView extends BaseItemView {
    public ImageView logo;
    public TextView name;
    public TextView count;

    public BrandProductHeaderItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_brand_product_header, this);
        logo = findViewById(R.id.iv_logo);
        name = findViewById(R.id.tv_name);
        count = findViewById(R.id.tv_count);
    }

    @Override
    public void update(Object... args) {
        BrandProductTitle title = (BrandProductTitle) args[0];
        name.setText(title.getName());
        // The count is formatted into a string resource, with productCount as its argument.
        count.setText(getContext().getString(R.string.brand_product_count, title.getProductCount()));
        // Glide shows the placeholder until the logo loads and, with dontAnimate, swaps the logo
        // in without a transition.
        Glide.with(getContext()).load(title.getMinLogo()).placeholder(R.drawable.empty_photo).dontAnimate().into(logo);
    }
}
