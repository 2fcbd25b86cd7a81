/*
 * Shows a count as white, centered 10sp text on a red background whose 100px corner radius rounds
 * it fully at badge sizes, so a one-digit count forms a circle and longer counts a pill.
 */
package com.calvivik.m.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A count in a red dot. */
public class BadgeView extends TextView {
    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(100);
        setBackground(dot);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        // The 16dp minimum width is converted to pixels by the screen density, for example 32px at
        // density 2.
        setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
    }
}
