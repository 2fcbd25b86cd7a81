package app.policy.search;

import android.content.Context;

import app.main.core.policy.view.ProductItemView;

/** A product found by the search. */
public class SearchResultItemView extends ProductItemView {
    public SearchResultItemView(Context context) {
        super(context);
    }
}
