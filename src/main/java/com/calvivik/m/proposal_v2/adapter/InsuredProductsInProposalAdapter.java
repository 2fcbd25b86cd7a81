/*
 * Binds one row per insured person using ProductInProposalAdapter's two-line row and setter: the
 * person's name goes on the first line and the names of their products, joined with 、, on the
 * second.
 */
package com.calvivik.m.proposal_v2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.calvivik.m.proposal_v2.base.CompatRecyclerAdapter;
import com.calvivik.m.proposal_v2.base.CompatRecyclerViewHolder;
import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.bean.InsuredEntity;

import java.util.ArrayList;
import java.util.List;

/** The products of a proposal by insured person: each row the person's name over their products' names. */
public class InsuredProductsInProposalAdapter extends CompatRecyclerAdapter<InsuredEntity, CompatRecyclerViewHolder> {
    public InsuredProductsInProposalAdapter(Context context, List<InsuredEntity> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public CompatRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the product list, so both lists look alike.
        return ProductInProposalAdapter.twoLineRow(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CompatRecyclerViewHolder holder, int position) {
        InsuredEntity insured = mData.get(position);
        List<String> names = new ArrayList<>();
        // A person with no product list gets an empty second line instead of a crash.
        if (insured.risk != null) {
            for (InsuranceEntity product : insured.risk) {
                names.add(product.getDisplayName());
            }
        }
        // For example, products A and B give A、B; one product gives just its name.
        ProductInProposalAdapter.setLines(holder, insured.name, TextUtils.join("、", names));
    }
}
