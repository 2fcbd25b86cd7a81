/*
 * Vertical brand list that displays a list handed to it from outside rather than fetching one
 * itself. update takes the list from its first argument and passes it to
 * AllBrandListPresenter.loadNew. Rows of view type 0 become title items and rows of type 1 become
 * content items. Pull-to-refresh is turned off and loadNext does nothing, so the list changes only
 * when update is called again.
 */
package com.calvivik.m.policy.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.main.core.items.AllBrandContentItemView;
import app.main.core.items.AllBrandTitleItemView;
import app.main.core.policy.presenter.AllBrandListPresenter;
import app.policy.search.SearchView;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;

import java.util.List;

public class AllBrandListView extends BaseListView<AllBrandListPresenter> implements SearchView {
    public AllBrandListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllBrandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout.setRefreshNeeded(false);
        mRefreshLayout.setRefreshEnable(false);
        // The anonymous layout manager makes each row fill the list's width and wrap its height,
        // instead of the wrap-content width that LinearLayoutManager gives by default, so item
        // views that set no layout params still stretch across.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public ViewFactory createViewFactory() {
        return type -> createItemView(type);
    }

    private BaseItemView createItemView(int type) {
        if (type == 0) {
            return new AllBrandTitleItemView(getContext());
        } else if (type == 1) {
            return new AllBrandContentItemView(getContext());
        }
        // Types other than 0 and 1 get no view, so a new row type needs its own branch here.
        return null;
    }

    @Override
    public AllBrandListPresenter createPresenter() {
        return new AllBrandListPresenter(getContext(), this);
    }

    @Override
    public void loadNext() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Object... args) {
        super.update(args);
        // args[0] has to be a List: calling update with no argument throws
        // ArrayIndexOutOfBoundsException, and any other type fails the cast.
        List data = (List) args[0];
        mPresenter.loadNew(data);
    }
}
