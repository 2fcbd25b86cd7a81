package app.main.core.items;

import android.content.Context;

import app.policy.search.CommonTitleView;

/** The alpha header of the all-brands list. */
public class AllBrandTitleItemView extends CommonTitleView {
    public AllBrandTitleItemView(Context context) {
        super(context);
    }
}
