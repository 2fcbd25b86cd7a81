/*
 * Lists one kind of search results for the keyword and onSale extras. kind() picks both the title
 * and the list, so a subclass such as the proposal list changes both by overriding it.
 */
package com.calvivik.m.policy;

import android.os.Bundle;

import app.core.base.ui.BaseActivity;
import app.policy.presenter.SearchResultPresenter;
import app.policy.search.SearchResultView;

/** Every product found for a search (extras data: the keyword, onSale). */
public class ActSearchProductsMore extends BaseActivity {
    public SearchResultView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultView = new SearchResultView(this);
        setContentView(resultView);
        // Any kind other than products gets the proposals title.
        setTitle(kind().equals(SearchResultPresenter.KIND_PRODUCTS) ? "产品" : "计划书");
        resultView.update(getIntent().getStringExtra("data"), getIntent().getStringExtra("onSale"), kind());
    }

    /** Which results the screen lists. */
    protected String kind() {
        return SearchResultPresenter.KIND_PRODUCTS;
    }
}
