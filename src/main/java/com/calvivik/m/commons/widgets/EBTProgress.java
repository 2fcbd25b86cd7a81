/*
 * A ProgressBar with only the code and XML-layout constructors, so it can be made in code or
 * inflated.
 */
package com.calvivik.m.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The app's loading spinner. */
public class EBTProgress extends ProgressBar {
    public EBTProgress(Context context) {
        super(context);
    }

    public EBTProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
