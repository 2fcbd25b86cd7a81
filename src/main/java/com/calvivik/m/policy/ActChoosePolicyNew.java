package com.calvivik.m.policy;

import android.os.Bundle;

import com.calvivik.m.activity.WebBaseActivity;

/** Choosing a policy on the module's page: extras POLICY_TITLE (the title) and POLICY_URL. */
public class ActChoosePolicyNew extends WebBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("web_type_title", getIntent().getStringExtra("POLICY_TITLE"));
        getIntent().putExtra("web_type_link", getIntent().getStringExtra("POLICY_URL"));
        super.onCreate(savedInstanceState);
    }
}
