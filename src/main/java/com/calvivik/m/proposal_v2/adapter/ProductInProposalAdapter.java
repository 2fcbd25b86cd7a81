/*
 * Binds one row per product of a proposal and owns the shared row helpers that
 * InsuredProductsInProposalAdapter also uses. twoLineRow inflates Android's built-in two-text
 * layout, and setLines fills its text1 and text2.
 */
package com.calvivik.m.proposal_v2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvivik.m.proposal_v2.base.CompatRecyclerAdapter;
import com.calvivik.m.proposal_v2.base.CompatRecyclerViewHolder;
import com.calvivik.m.proposal_v2.bean.InsuranceEntity;

import java.util.List;

/** The products of a proposal: each row its name (main or rider) over its premium. */
public class ProductInProposalAdapter extends CompatRecyclerAdapter<InsuranceEntity, CompatRecyclerViewHolder> {
    public ProductInProposalAdapter(Context context, List<InsuranceEntity> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public CompatRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return twoLineRow(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CompatRecyclerViewHolder holder, int position) {
        InsuranceEntity product = mData.get(position);
        // The first line starts with whether the product is the main risk or a rider; a product
        // with no premium gets an empty second line.
        setLines(holder, (product.isMain() ? "主险 " : "附加险 ") + product.getDisplayName(),
                product.premium == null ? "" : "保费 " + product.premium.displayName);
    }

    /** A row of two lines of text, as both product lists show them. */
    static CompatRecyclerViewHolder twoLineRow(LayoutInflater inflater, ViewGroup parent) {
        return new CompatRecyclerViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    /**
     * Both text views are looked up on every bind, because the holder keeps no references to them.
     */
    static void setLines(CompatRecyclerViewHolder holder, String first, String second) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(first);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(second);
    }
}
