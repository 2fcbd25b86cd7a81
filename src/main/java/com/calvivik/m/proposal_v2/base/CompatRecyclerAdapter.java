/*
 * Generic RecyclerView adapter base holding the item list, the context and a LayoutInflater built
 * from that context; subclasses create and bind holders of type V.
 */
package com.calvivik.m.proposal_v2.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class CompatRecyclerAdapter<T, V extends CompatRecyclerViewHolder> extends
        RecyclerView.Adapter<V> {
    public List<T> mData;
    public Context mContext;
    public LayoutInflater inflater;
    public CompatRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mData == null ? 0 : mData.size();
    }
}
