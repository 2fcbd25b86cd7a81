/*
 * Screen that hosts ProposalProductsFragment in its content area.
 */
package com.calvivik.m.proposal_v2.ui;

import android.os.Bundle;

import com.chenganda.cms.R;

import app.core.base.ui.BaseActivity;

/** A new proposal's product picker (ProposalProductsFragment), opened from the proposal list. */
public class ActProposalProducts extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.proposal_new);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the earlier one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProposalProductsFragment()).commit();
        }
    }
}
