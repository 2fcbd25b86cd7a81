/*
 * Builds a fragment whose content sits inside a pull-to-refresh layout, where pulling is allowed
 * only while the list is scrolled to its top. onCreateView inflates the shared frame, connects the
 * refresh callback to onPullRefresh, inflates the subclass layout from getLayoutResId into
 * refreshLayout and passes it to initContentView. Subclasses bind their ListView or RecyclerView
 * so that scroll-state changes toggle refreshLayout through scrollListener. startRefreshing and
 * stopRefreshing change the spinner only when the layout exists and its state would actually
 * change.
 */
package com.calvivik.m.customer.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.chenganda.cms.R;
import com.calvivik.m.commons.buscomponent.listview.pulltorefresh.PullToRefreshView;

public abstract class BaseLazySwipeRefreshFragment extends BaseLazyFragment {
    //抽象的下拉组件
    public PullToRefreshView refreshLayout;



    public interface ScrollTopListener {
        /**
         * 当整体滑到最上方
         */
        void onAtTop();

        /**
         * 当整体往上划离开最上方
         */
        void onNotAtTop();
    }

    /**
     * Shared by both bind methods: bindListViewScroll assigns it, while bindRecyclerViewScroll
     * only reads it, so the RecyclerView path does nothing until it is set.
     */
    public ScrollTopListener scrollListener;

    /**
     * 监听listView的滑动
     * 当到最顶部时，允许下拉，否则不允许下拉
     *
     * @param listView 需要监听滑动的ListView
     */
    public void bindListViewScroll(AbsListView listView) {
        if (listView == null) return;

        // This replaces any earlier listener, and it toggles refreshLayout, so binding must happen
        // after onCreateView has assigned that layout.
        scrollListener = new ScrollTopListener() {
            @Override
            public void onAtTop() {
                refreshLayout.setEnabled(true);
            }

            @Override
            public void onNotAtTop() {
                refreshLayout.setEnabled(false);
            }
        };
        // setOnScrollListener replaces the list's existing scroll listener instead of adding
        // another one.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public int lastVisibleIndex;
            public int totalItems;
            public boolean hasReachedEnd;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //firstVisibleItem=当前屏幕第一个项目的索引号
                //visibleItemCount=当前屏幕所显示的项目数
                //totalItemCount=列表项的总数目
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
                totalItems = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (totalItems == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE) {
                    if (!hasReachedEnd) {
                        hasReachedEnd = true;
                    }
                }

                // The list counts as at top when it has a child, position 0 is the first visible
                // item and that child's top is not above the top padding. For example, top 0 with
                // padding 0 passes and top -5 fails. This is checked only on scroll-state changes.
                if (scrollListener != null
                        && absListView.getChildCount() > 0 && absListView.getFirstVisiblePosition() == 0 &&
                        absListView.getChildAt(0).getTop() >= absListView.getPaddingTop()) {
                    scrollListener.onAtTop();
                } else {
                    scrollListener.onNotAtTop();
                }
            }
        });
    }


    /**
     * 监听RecyclerView的滑动
     * 判断是否到最顶部了，并回调scrollListener
     *
     * @param recyclerView 需要监听滑动的RecyclerView
     */
    public void bindRecyclerViewScroll(RecyclerView recyclerView) {

        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener == null) return;

                // canScrollVertically(-1) stays true while the content can still move up, which
                // means the list is not at its top.
                if (recyclerView.canScrollVertically(-1)) {
                    scrollListener.onNotAtTop();
                } else {
                    scrollListener.onAtTop();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    public void startRefreshing() {
        // refreshLayout is null before onCreateView; the state check skips calls that would not
        // change anything.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_lazy_swipe, null);
        // Assigned before the content is inflated, because inflateContent adds the content into
        // this layout and initContentView runs after it.
        refreshLayout = (PullToRefreshView) root.findViewById(R.id.swipe_layout);
        initRefresh(refreshLayout);

        View content = inflateContent(inflater, getLayoutResId());
        initContentView(content, savedInstanceState);
        return root;
    }

    public final View inflateContent(LayoutInflater inflater, int layout) {

        View content = inflater.inflate(layout, null);
        // The content becomes a child of refreshLayout, not of root directly.
        refreshLayout.addView(content);
        return content;
    }

    public void initRefresh(final PullToRefreshView layout) {
        layout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onPullRefresh(layout);
            }
        });
    }

    //下拉回调
    public abstract void onPullRefresh(PullToRefreshView currentView);

    //内容布局
    public abstract int getLayoutResId();

    //控件绑定
    public abstract void initContentView(View contentView, Bundle savedInstanceState);
}
