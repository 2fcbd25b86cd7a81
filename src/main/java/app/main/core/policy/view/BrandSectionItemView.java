package app.main.core.policy.view;

import android.content.Context;

import app.policy.search.CommonTitleView;

/** The alpha header over a run of brands. */
public class BrandSectionItemView extends CommonTitleView {
    public BrandSectionItemView(Context context) {
        super(context);
    }
}
