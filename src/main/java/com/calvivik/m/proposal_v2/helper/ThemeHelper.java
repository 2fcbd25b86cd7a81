/*
 * Reads the app's theme colors, dimensions, drawables and strings from resources. A few generic
 * getters check the Context and then call ContextCompat or Resources. Each named getter passes a
 * fixed resource id to one of these getters, so all of them share the same null check.
 */
package com.calvivik.m.proposal_v2.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.chenganda.cms.R;

public class ThemeHelper {
    private static final String  TAG = ThemeHelper.class.getSimpleName();

    public static float getBackgroundCornerRadius(Context context){
        return getDimen(context, R.dimen.backgroundCornerRadius);
    }

    public static int getColor(Context context, int resId){
        // Fails fast with a message instead of letting the resource lookup run on a null context.
        if(context == null) throw new NullPointerException("context can't be null");
        return ContextCompat.getColor(context, resId);
    }

    public static int getDarkGrayBackgroundColor(Context context) {
        return getColor(context, R.color.BackgroundDarkGray);
    }

    public static float getDimen(Context context, int resId){
        if(context == null) throw new NullPointerException("context can't be null");
        // getDimension returns pixels as a float after density scaling, e.g. an 8dp value on a 2.0
        // density screen gives 16.0.
        return context.getResources().getDimension(resId);
    }

    public static Drawable getDrawable(Context context, int resId){
        if(context == null) throw new NullPointerException("context can't be null");
        // ContextCompat chooses the theme-aware lookup on versions that offer it.
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getGrayBackgroundColor(Context context){
        return getColor(context, R.color.BackgroundGray);
    }

    public static int getPrimaryContentColor(Context context) {
        return getColor(context, R.color.PrimaryContentColor);
    }

    public static int getPrimaryContentColorLight(Context context) {
        return getColor(context, R.color.PrimaryContentColorLight);
    }

    public static int getPrimaryDividerColor(Context context) {
        return getColor(context, R.color.PrimaryDividerColor);
    }

    public static int getPrimaryThemeColor(Context context) {
        return getColor(context, R.color.PrimaryThemeColor);
    }

    public static int getPrimaryThemeColorDark(Context context) {
        return getColor(context, R.color.PrimaryThemeColorDark);
    }

    public static String getString(Context context, int resId){
        if(context == null) throw new NullPointerException("context can't be null");
        return context.getString(resId);
    }

    public static float getTextSizeLarge(Context context){
        // The text sizes are in pixels as well, so a setter that expects sp would scale them a
        // second time.
        return getDimen(context, R.dimen.contentSizeLarge);
    }

    public static float getTextSizeMiddle(Context context) {
        return getDimen(context, R.dimen.contentSizeMiddle);
    }


    public static float getTextSizeNormal(Context context){
        return getDimen(context, R.dimen.contentSizeNormal);
    }

    public static float getTextSizeSmall(Context context) {
        return getDimen(context, R.dimen.contentSizeSmall);
    }

}
