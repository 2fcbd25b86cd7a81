/*
 * Builds background drawables in code. These are state selectors that swap a background when a
 * view is pressed, focused or checked, and rounded rectangles with an optional stroke. Each call
 * builds a new drawable.
 */
package com.calvivik.m.proposal_v2.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class ViewHelper {
    private static final String  TAG = ViewHelper.class.getSimpleName();

    public static final int SELECTOR_STATE_PRESSED = android.R.attr.state_pressed;
    public static final int SELECTOR_STATE_CHECKED = android.R.attr.state_checked;
    public static final int SELECTOR_STATE_FOCUSED = android.R.attr.state_focused;

    public static StateListDrawable generateCheckSelector(Drawable defaultBackground, Drawable checkedBackground){
        // Shorthand for generateSelector with the checked state alone.
        return generateSelector(new int[]{SELECTOR_STATE_CHECKED}, defaultBackground, checkedBackground);
    }

    public static GradientDrawable generateGradientDrawable(){
        return new GradientDrawable();
    }

    public static StateListDrawable generatePressSelector(Drawable defaultBackground, Drawable pressedBackground){
        // A state set matches only when every state in it is present, so pressed and focused each
        // get their own set.
        StateListDrawable sd = new StateListDrawable();
        sd.addState(new int[]{SELECTOR_STATE_PRESSED}, pressedBackground);
        sd.addState(new int[]{SELECTOR_STATE_FOCUSED}, pressedBackground);
        // The empty set matches every state, and StateListDrawable uses the first set that
        // matches. It must be added last, or it would hide the pressed and focused entries.
        sd.addState(new int[]{}, defaultBackground);
        // Fades of 350 ms between the state images.
        sd.setEnterFadeDuration(350);
        sd.setExitFadeDuration(350);
        return sd;
    }

    public static StateListDrawable generateSelector(int[] stateResIds, Drawable defaultBackground, Drawable stateBackground){
        StateListDrawable sd = new StateListDrawable();
        // Every state in stateResIds must be present for this background to show, e.g. a view that
        // is only pressed does not match {pressed, checked}.
        sd.addState(stateResIds, stateBackground);
        sd.addState(new int[]{}, defaultBackground);
        // The fade durations exist from API 11 onward, hence the version check.
        if (Build.VERSION.SDK_INT > 10) {
            sd.setEnterFadeDuration(350);
            sd.setExitFadeDuration(350);
        }
        return sd;
    }

    public static GradientDrawable genetateCornerGradientDrawable(float cornerRadius, int backgroundColor){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(backgroundColor);
        return gradientDrawable;
    }

    public static GradientDrawable genetateCornerStrokedGradientDrawable(float cornerRadius, int backgroundColor, int strokeColor){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(backgroundColor);
        // The stroke is 2 pixels wide and is not scaled by density.
        gradientDrawable.setStroke(2, strokeColor);
        return gradientDrawable;
    }

}
