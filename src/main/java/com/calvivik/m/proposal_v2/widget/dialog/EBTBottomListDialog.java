/*
 * Single-choice bottom sheet over a label → code map. newInstance copies the selected entries into
 * two parallel lists, and onCreateView installs a LabelAdapter over the labels before the parent
 * builds the list. A row tap reports that row's label and code to every registered listener, then
 * dismisses. The checked row is the one whose label equals defaultCheckValue; with no default or
 * no match, no row is checked.
 */
package com.calvivik.m.proposal_v2.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.calvivik.m.proposal_v2.base.CompatRecyclerAdapter;
import com.calvivik.m.proposal_v2.base.CompatRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A bottom sheet to pick one label of a label → code dictionary (LabelCodes). The row of the
 * default label shows checked; a tap hands the label and its code to the listeners and closes.
 */
public class EBTBottomListDialog extends EBTBottomAdapterDialog<EBTBottomListDialog.LabelAdapter> {
    public interface OnSingleCheckListener {
        void onSingleCheck(String label, int code);
    }

    /**
     * labels and codes are parallel lists: index i of each comes from the same map entry.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    private final List<OnSingleCheckListener> listeners = new ArrayList<>();
    private String defaultCheckValue;

    /** The dictionary's entries whose code is one of codes (every entry when codes is null), in its order. */
    public static EBTBottomListDialog newInstance(Map<String, Integer> dictionary, ArrayList<Integer> codes) {
        // Entries keep the map's iteration order, so a LinkedHashMap such as those of LabelCodes
        // keeps its display order. For example, codes [2, 4] over PAY_MODES keeps 年缴 and 季缴. A
        // code with no matching entry adds nothing.
        EBTBottomListDialog dialog = new EBTBottomListDialog();
        for (Map.Entry<String, Integer> entry : dictionary.entrySet()) {
            if (codes == null || codes.contains(entry.getValue())) {
                dialog.labels.add(entry.getKey());
                dialog.codes.add(entry.getValue());
            }
        }
        return dialog;
    }

    public void setDefaultCheckValue(String label) {
        defaultCheckValue = label;
    }

    public void addOnSingleCheckListener(OnSingleCheckListener listener) {
        // Null listeners are dropped here, so check never calls a null one.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before super.onCreateView hands it to the RecyclerView.
        setAdapter(new LabelAdapter(inflater.getContext()));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void check(int position) {
        for (OnSingleCheckListener listener : listeners) {
            listener.onSingleCheck(labels.get(position), codes.get(position));
        }
        // Dismisses only after every listener has run.
        dismiss();
    }

    class LabelAdapter extends CompatRecyclerAdapter<String, CompatRecyclerViewHolder> {
        LabelAdapter(Context context) {
            // Built over labels, so adapter positions line up with the index into codes that check
            // uses.
            super(context, labels);
        }

        @NonNull
        @Override
        public CompatRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CompatRecyclerViewHolder(inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CompatRecyclerViewHolder holder, int position) {
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(mData.get(position));
            // The check compares labels, not codes.
            row.setChecked(mData.get(position).equals(defaultCheckValue));
            // Reads the holder's position at tap time instead of the position it was bound at.
            row.setOnClickListener(v -> check(holder.getAdapterPosition()));
        }
    }
}
