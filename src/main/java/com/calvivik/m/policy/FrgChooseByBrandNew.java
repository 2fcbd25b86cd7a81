package com.calvivik.m.policy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvivik.m.AppContext;
import com.calvivik.m.policy.view.BrandListViewV3;
import com.chenganda.cms.R;

/** Home's product tab: the signed-in agent's brand list (BrandListViewV3). */
public class FrgChooseByBrandNew extends Fragment {
    public BrandListViewV3 brandListView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_choose_by_brand, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        brandListView = view.findViewById(R.id.brand_list);
    }

    /** Read on each return to home with the tab shown, so the brand just visited is under 最近浏览. */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) brandListView.update(String.valueOf(AppContext.getCurrentUser().getUserId()), 0);
    }
}
