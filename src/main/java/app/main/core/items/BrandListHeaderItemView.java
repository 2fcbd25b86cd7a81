package app.main.core.items;

import android.content.Context;

import app.main.core.policy.view.BrandGroupItemView;

/** The head of the brand list: the agent's recently opened brands. */
public class BrandListHeaderItemView extends BrandGroupItemView {
    public BrandListHeaderItemView(Context context) {
        super(context);
    }
}
