package app.policy.search;

import android.content.Context;
import android.widget.TextView;

import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

/** The "more" row under a kind of search results; a tap reports its tip text. */
public class SearchMoreView extends BaseItemView {
    public TextView tip;

    public SearchMoreView(Context context) {
        super(context);
        inflate(context, R.layout.view_search_more, this);
        tip = findViewById(R.id.tv_more);
        setOnClickListener(v -> {
            if (mOnclickListner != null) {
                mOnclickListner.onClickView(v, tip.getText().toString());
            }
        });
    }

    @Override
    public void update(Object... args) {
        tip.setText((String) args[0]);
    }
}
