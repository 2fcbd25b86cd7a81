package app.core.base.product;

import android.content.Context;

import app.policy.search.CommonTitleView;

/** A section header of the product filter's brand list. */
public class ProductFilterSectionView extends CommonTitleView {
    public ProductFilterSectionView(Context context) {
        super(context);
    }
}
