/*
 * Header row for the search history list; its delete button hands its clicks to the listener held
 * by the base item view, if one is set.
 */
package app.policy.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

public class SearchHistoryTitleView extends BaseItemView {

    public ImageButton deleteButton;

    public SearchHistoryTitleView(Context context) {
        this(context, null);
    }

    public SearchHistoryTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(context, R.layout.view_online_policy_search_history_title, this);
        deleteButton = (ImageButton) findViewById(R.id.delete);
    }

    @Override
    public void update(Object... args) {
        // The click listener is attached in update, so the button does nothing until update has
        // run; each update replaces it with an equal one.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(v);
            }
        });
    }

    private void onDeleteClick(View v) {
        // With no listener set, the tap is ignored.
        if (null != mOnclickListner) {
            mOnclickListner.onClickView(v);
        }
    }
}
