package app.main.core.policy.view;

import android.content.Context;

/** A product of the hot list. */
public class HotProductItemView extends ProductItemView {
    public HotProductItemView(Context context) {
        super(context);
    }
}
