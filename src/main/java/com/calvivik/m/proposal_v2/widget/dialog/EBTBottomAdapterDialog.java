/*
 * Bottom sheet that inflates ebt_bottom_dialog, sets the stored title and adds into its content
 * area a vertical RecyclerView bound to the stored adapter. Both are plain fields read in
 * onCreateView, so a subclass can set the adapter there before calling super, as
 * EBTBottomListDialog does.
 */
package com.calvivik.m.proposal_v2.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenganda.cms.R;

/** A bottom sheet with a title over a list that the given adapter fills. Set both before show(). */
public class EBTBottomAdapterDialog<A extends RecyclerView.Adapter> extends BottomSheetDialogFragment {
    private A adapter;
    private String title;

    public void setAdapter(A adapter) {
        this.adapter = adapter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ebt_bottom_dialog, container, false);
        ((TextView) root.findViewById(R.id.bottom_dialog_title)).setText(title);
        // The list is built in code, so a new RecyclerView with a LinearLayoutManager is made each
        // time the view is created.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        ((ViewGroup) root.findViewById(R.id.bottom_dialog_content)).addView(list);
        return root;
    }
}
