package com.calvivik.m.customer.ui;

import com.calvivik.m.activity.WebBaseActivity;

/** A policy's page (保单详情) in the web container; its extras are the container's. */
public class PolicyDetailWebActivity extends WebBaseActivity {
}
