package com.calvivik.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.calvivik.m.fragment.AuthenticationFragment;
import com.calvivik.m.fragment.CompanyFragment;
import com.calvivik.m.fragment.WebBaseFragment;

import app.core.base.ui.BaseActivity;

/**
 * The web container. Its extras: web_type_link (the page), web_type_title (the title; the page's
 * own when empty), web_type_hide_toolbar, and web_type_fragment (which page fragment shows it).
 */
public class WebBaseActivity extends BaseActivity {
    public static final int TYPE_CARD = 1;
    public static final int TYPE_AUTHENTICATION = 3;
    public WebBaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String title = extras.getString("web_type_title");
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        if (getSupportActionBar() != null) {
            if (extras.getBoolean("web_type_hide_toolbar")) {
                getSupportActionBar().hide();
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        fragment = (WebBaseFragment) getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        if (fragment == null) {
            fragment = createFragment(extras.getInt("web_type_fragment"));
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(android.R.id.widget_frame, fragment).commitNow();
        }
    }

    /**
     * The page fragment for a web_type_fragment value: the card and its edit page (1), the company
     * certification page (3); the trace (2), policy (5) and plain (111) pages are plain web pages.
     */
    protected WebBaseFragment createFragment(int type) {
        switch (type) {
            case TYPE_CARD:
                return new CompanyFragment();
            case TYPE_AUTHENTICATION:
                return new AuthenticationFragment();
            default:
                return new WebBaseFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.goBack()) {
            super.onBackPressed();
        }
    }
}
