package app.main.core.ui.list.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calvivik.m.commons.buscomponent.listview.pulltorefresh.PullToRefreshView;

import java.util.List;

/**
 * A pull-to-refresh list driven by a presenter: update() hands the query to the presenter, which
 * answers with setLines (first page) or addLines (next pages). An empty first page shows the
 * subclass's empty view; pulling reloads with the last query.
 */
public abstract class BaseListView<P> extends FrameLayout {
    protected PullToRefreshView mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected LineAdapter mLineAdpater;
    protected P mPresenter;
    private Object[] lastArgs = new Object[0];
    private View emptyView;

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout = new PullToRefreshView(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(generateLayoutManager());
        mLineAdpater = new LineAdapter(createViewFactory(), this::loadNext);
        mLineAdpater.footer = createFootView();
        mRecyclerView.setAdapter(mLineAdpater);
        mRefreshLayout.addView(mRecyclerView);
        addView(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener((PullToRefreshView.OnRefreshListener) () -> update(lastArgs));
        mPresenter = createPresenter();
    }

    public abstract ViewFactory createViewFactory();

    public abstract P createPresenter();

    public abstract void loadNext();

    public boolean createFootView() {
        return true;
    }

    public RecyclerView.LayoutManager generateLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** The view shown for an empty first page; none by default. */
    public View configEmptyView() {
        return null;
    }

    public void update(Object... args) {
        lastArgs = args;
    }

    public void showProgress(boolean show) {
        mRefreshLayout.setRefreshing(show);
    }

    /** The first page; more tells whether a next page exists. */
    public void setLines(List<Line> lines, boolean more) {
        showProgress(false);
        mLineAdpater.setLines(lines, more);
        boolean empty = lines == null || lines.isEmpty();
        if (empty && emptyView == null) {
            emptyView = configEmptyView();
            if (emptyView != null) {
                addView(emptyView);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }

    public void addLines(List<Line> lines, boolean more) {
        showProgress(false);
        mLineAdpater.addLines(lines, more);
    }
}
