package com.calvivik.m.policy;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvivik.m.policy.bean.EventFinishAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.base.ui.BaseActivity;
import app.policy.search.SearchHistoryView;
import app.policy.search.SearchResultView;

/**
 * The policy search that the brand market's search field opens: a search box over the past
 * searches, then the products and proposals found for the typed word. It closes once a proposal
 * has been imported into an online policy (EventFinishAct).
 */
public class ActSearchPolicy extends BaseActivity {
    /** The history's page type of this search. */
    public static final int PAGE_TYPE = 1;
    public EditText searchBox;
    public SearchHistoryView historyView;
    public SearchResultView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(this);
        searchBox.setHint("搜索产品、计划书");
        searchBox.setSingleLine();
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        historyView = new SearchHistoryView(this);
        resultView = new SearchResultView(this);
        resultView.setVisibility(View.GONE);
        layout.addView(searchBox);
        layout.addView(historyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(resultView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            historyView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            resultView.update(searchBox.getText().toString().trim(), "");
            return true;
        });
        historyView.update(PAGE_TYPE);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(EventFinishAct event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
