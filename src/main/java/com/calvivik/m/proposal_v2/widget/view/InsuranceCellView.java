package com.calvivik.m.proposal_v2.widget.view;

import android.content.Context;
import android.widget.TextView;

import com.calvivik.m.proposal_v2.bean.InsuranceEntity;

/** One product row of an insured person's product list, showing the product's name. */
public class InsuranceCellView extends TextView {
    private final InsuranceEntity data;

    public InsuranceCellView(Context context, InsuranceEntity data) {
        super(context);
        this.data = data;
        setText(data == null ? null : data.getDisplayName());
    }

    public InsuranceEntity getData() {
        return data;
    }
}
