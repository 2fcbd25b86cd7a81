/*
 * Search history list backed by SearchHistoryPresenter, with refresh turned off and loadNext
 * empty, so data arrives only through update. The factory builds a title row for view type 0 and
 * history rows for type 1, and both share clickListener. A tap on the title's delete button opens
 * a confirm dialog, and confirming asks the presenter to clear the history.
 */
package app.policy.search;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

import com.chenganda.cms.R;
import com.calvivik.m.commons.widgets.view.EBTDialog;

import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;
import app.policy.presenter.SearchHistoryPresenter;

public class SearchHistoryView extends BaseListView<SearchHistoryPresenter> {

    public SearchHistoryView(Context context) {
        this(context, null);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout.setRefreshNeeded(false);
    }

    @Override
    public void update(Object... args) {
        super.update(args);
        int pageType = (int) args[0];
        // All args go to the presenter unchanged.
        mPresenter.loadNew(args);
    }

    @Override
    public void loadNext() {

    }

    @Override
    public ViewFactory createViewFactory() {
        return viewType -> createItemView(viewType);
    }

    @Override
    public SearchHistoryPresenter createPresenter() {
        return new SearchHistoryPresenter(getContext(), this);
    }

    private BaseItemView createItemView(int viewType) {
        if (viewType == 0) {
            SearchHistoryTitleView titleView = new SearchHistoryTitleView(getContext());
            titleView.setOnClickViewListener(clickListener);
            return titleView;
        } else if (viewType == 1) {
            SearchHistoryItemView historyItem = new SearchHistoryItemView(getContext());
            historyItem.setOnClickViewListener(clickListener);
            return historyItem;
        } else {
            // Any other view type gets no item view.
            return null;
        }
    }

    public BaseItemView.OnClickViewListener clickListener = new BaseItemView.OnClickViewListener() {

        @Override
        public void onClickView(View v, Object... args) {
            // Only the delete id acts here; other clicks forwarded by history rows are ignored.
            if (v.getId() == R.id.delete) {
                clearSearchHistory(SearchHistoryView.this);

            }
        }
    };

    public static void clearSearchHistory(SearchHistoryView searchHistoryView) {
        searchHistoryView.showClearDialog();
    }

    public final void showClearDialog() {
        final EBTDialog dialog = new EBTDialog();
        dialog.setMessage("确定清空搜索记录吗？");
        dialog.setPositiveButton("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearConfirmed(v);
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Needs an AppCompatActivity context for the fragment manager; the class's simple name
        // serves as the dialog tag.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), getClass().getSimpleName());
    }

    private void onClearConfirmed(View v) {
        mPresenter.clearHistory();
    }
}
