/*
 * Base activity that sets the layout returned by contentViewResource, binds ButterKnife views to
 * this activity, and then calls onCreateView, so subclasses already see bound views there.
 */
package com.calvivik.m.proposal_v2.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseCompatActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentViewResource());
        ButterKnife.bind(this, this);
        onCreateView();
    }

    public abstract void onCreateView();

    public abstract int contentViewResource();
}
