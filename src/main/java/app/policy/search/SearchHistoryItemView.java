/*
 * A row that shows one past search's keyword. The SearchHistory comes in through update, and a tap
 * passes it to the click listener when one is set.
 */
package app.policy.search;

import android.content.Context;
import android.widget.TextView;

import com.calvivik.m.data.rxModel.apibean.SearchHistory;
import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

/** A past search (its keyword); a tap reports the SearchHistory. */
public class SearchHistoryItemView extends BaseItemView {
    public TextView keyword;
    /**
     * Set only by update, so a tap before the first update reports null.
     */
    public SearchHistory history;

    public SearchHistoryItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_search_history_item, this);
        keyword = findViewById(R.id.tv_keyword);
        setOnClickListener(v -> {
            if (mOnclickListner != null) {
                mOnclickListner.onClickView(v, history);
            }
        });
    }

    @Override
    public void update(Object... args) {
        // args[0] must be a SearchHistory, or the cast fails.
        history = (SearchHistory) args[0];
        keyword.setText(history.getKeyword());
    }
}
