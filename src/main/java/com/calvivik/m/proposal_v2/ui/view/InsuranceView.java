/*
 * A vertical view that keeps its product rows in an inner vertical container instead of holding
 * them directly. Callers add InsuranceCellView rows through getContainer, and getProductsData
 * reads them back in row order.
 */
package com.calvivik.m.proposal_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.widget.view.InsuranceCellView;

import java.util.ArrayList;
import java.util.List;

/** One insured person's products: a container of InsuranceCellView rows, main product first. */
public class InsuranceView extends LinearLayout {
    private final LinearLayout container;

    public InsuranceView(Context context) {
        this(context, null);
    }

    public InsuranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        addView(container);
    }

    public LinearLayout getContainer() {
        return container;
    }

    /** The products of the rows, in row order. */
    public List<InsuranceEntity> getProductsData() {
        List<InsuranceEntity> products = new ArrayList<>();
        for (int index = 0; index < container.getChildCount(); index++) {
            // Every child of the container must be an InsuranceCellView, or the cast throws
            // ClassCastException. A row built with null data adds null to the result.
            products.add(((InsuranceCellView) container.getChildAt(index)).getData());
        }
        return products;
    }
}
