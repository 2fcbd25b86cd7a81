package com.calvivik.m.proposal_v2.widget.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.chenganda.cms.R;

/** A tab cell of a radio row: its text (set in the layout) is highlighted while it is checked. */
public class RadioCellNormal extends TextView {
    public RadioCellNormal(Context context) {
        this(context, null);
    }

    public RadioCellNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCheck(false);
    }

    public void setCheck(boolean check) {
        setSelected(check);
        setTextColor(ContextCompat.getColor(getContext(), check ? R.color.radio_cell_checked : R.color.radio_cell_normal));
        setBackgroundResource(check ? R.drawable.bg_radio_cell_checked : R.drawable.bg_radio_cell_normal);
    }
}
