/*
 * Binds a ProductItemsBean to a product row and opens the product's web page on tap; subclasses
 * change only the line under the name, by overriding describe.
 */
package app.main.core.policy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;
import com.chenganda.cms.R;

import app.core.base.util.IntentUtils;
import app.main.core.ui.list.base.BaseItemView;

/**
 * A product (ProductItemsBean): picture, name, brand and kind, insured ages and the NEW mark
 * (isNew "1"); a tap opens its page.
 */
public class ProductItemView extends BaseItemView {
    public ImageView thumbnail;
    public TextView name;
    public TextView desc;
    public TextView age;
    public View newMark;
    /**
     * Set by update and read by openProduct, so a tap before any update does nothing.
     */
    public ProductItemsBean product;

    public ProductItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_product_item, this);
        thumbnail = findViewById(R.id.iv_thumbnail);
        name = findViewById(R.id.tv_name);
        desc = findViewById(R.id.tv_desc);
        age = findViewById(R.id.tv_age);
        newMark = findViewById(R.id.iv_new);
        setOnClickListener(v -> openProduct());
    }

    @Override
    public void update(Object... args) {
        product = (ProductItemsBean) args[0];
        name.setText(product.getName());
        desc.setText(describe(product));
        // Blank when there is no minimum age name; otherwise, for example, 18 and 60 show as
        // "18-60".
        age.setText(TextUtils.isEmpty(product.getAccMinAgeName()) ? ""
                : product.getAccMinAgeName() + "-" + product.getAccMaxAgeName());
        // Only the exact string "1" shows the mark; null or any other value hides it.
        newMark.setVisibility("1".equals(product.getIsNew()) ? VISIBLE : GONE);
        Glide.with(getContext()).load(product.getThumbnail()).placeholder(R.drawable.empty_photo).dontAnimate().into(thumbnail);
    }

    /** The line under the name. */
    protected String describe(ProductItemsBean product) {
        // For example, brand short name X and category Y give "X · Y".
        return product.getBrandShortName() + " · " + product.getCategoryName();
    }

    public void openProduct() {
        if (product != null && !TextUtils.isEmpty(product.getProductUrl())) {
            // The product's name goes along as the web page's title extra.
            getContext().startActivity(IntentUtils.getWebIntent(product.getProductUrl())
                    .putExtra("web_type_title", product.getName()));
        }
    }
}
