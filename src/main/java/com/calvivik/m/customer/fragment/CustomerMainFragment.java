/*
 * Creates the customer list view in code, then hands it this fragment and asks it to load. The
 * fragment is passed first, so the view has it before its load starts.
 */
package com.calvivik.m.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvivik.m.commons.widgets.BaseRxFragment;
import com.calvivik.m.customer.view.CustomerMainContentView;

/** Home's customer tab: the customer list, bound to this fragment and loaded when shown. */
public class CustomerMainFragment extends BaseRxFragment {
    /**
     * Public and set in onCreateView, so it is null until the view is created.
     */
    public CustomerMainContentView contentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new CustomerMainContentView(getContext(), null);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView.setBaseRxFragment(this);
        // Runs on every view creation, so coming back to the tab after its view was destroyed
        // loads the list again; no callback is given.
        contentView.setLoadCallbackAndReload(null);
    }
}
