/*
 * A plain RecyclerView holder that only wraps the item view.
 */
package com.calvivik.m.proposal_v2.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CompatRecyclerViewHolder extends RecyclerView.ViewHolder {
    public CompatRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
