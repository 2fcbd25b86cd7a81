package com.calvivik.m.apps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Home's apps tab: the module grid, loaded when the tab is first shown. */
public class AppsFragment extends Fragment {
    public AppsView appsView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appsView = new AppsView(getContext(), null);
        appsView.update();
        return appsView;
    }
}
