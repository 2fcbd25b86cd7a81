package app.main.core.policy.view;

import android.content.Context;

import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;

/** A product in its own brand's list, so without the brand name. */
public class ProductItemViewV2 extends ProductItemView {
    public ProductItemViewV2(Context context) {
        super(context);
    }

    @Override
    protected String describe(ProductItemsBean product) {
        return product.getCategoryName();
    }
}
