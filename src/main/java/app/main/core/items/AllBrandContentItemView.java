package app.main.core.items;

import android.content.Context;

import app.main.core.policy.view.BrandRowItemView;

/** A brand of the all-brands list. */
public class AllBrandContentItemView extends BrandRowItemView {
    public AllBrandContentItemView(Context context) {
        super(context);
    }
}
