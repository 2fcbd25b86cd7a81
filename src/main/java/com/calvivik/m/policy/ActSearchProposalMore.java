package com.calvivik.m.policy;

import android.os.Bundle;

import com.calvivik.m.policy.bean.EventFinishAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.policy.presenter.SearchResultPresenter;

/**
 * Every proposal found for a search (extras data: the keyword, onSale); it closes once a proposal
 * has been imported into an online policy (EventFinishAct).
 */
public class ActSearchProposalMore extends ActSearchProductsMore {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected String kind() {
        return SearchResultPresenter.KIND_PROPOSALS;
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
