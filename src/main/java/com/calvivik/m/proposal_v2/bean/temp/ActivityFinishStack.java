/*
 * Keeps one process-wide stack of activities so they can be closed together later. Callers add
 * activities as they open, may remove one, then call finishAllElement to call finish() on each and
 * empty the stack, or clearAllElement to empty it without finishing. The stack lives in a static
 * field created on the first non-null add, so every caller shares it.
 */
package com.calvivik.m.proposal_v2.bean.temp;

import android.app.Activity;

import java.util.Stack;

public class ActivityFinishStack {

    private static ActivityFinishStack INSTANCE;
    public static Stack<Activity> mTempFinishActivityStack;

    public static ActivityFinishStack getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityFinishStack();
        }
        return INSTANCE;
    }



    public void add(Activity activity) {
        if (activity == null) {
            return;
        }
        if (mTempFinishActivityStack == null) {
            mTempFinishActivityStack = new Stack<>();
        }
        // Duplicates are allowed, and remove drops only the first matching entry.
        mTempFinishActivityStack.add(activity);
    }


    public void remove(Activity activity) {
        if (activity == null) {
            return;
        }
        if (mTempFinishActivityStack != null && mTempFinishActivityStack.contains(activity)) {
            mTempFinishActivityStack.remove(activity);
        }
    }


    public void finishAllElement() {
        if (mTempFinishActivityStack == null) {
            return;
        }
        // Iterates bottom to top, so the earliest added activity is finished first.
        for (Activity element : mTempFinishActivityStack) {
            if (element != null) {
                element.finish();
            }
        }
        // Emptied after finishing so a second call does not finish the same activities again.
        mTempFinishActivityStack.clear();
    }


    public void clearAllElement() {
        if (mTempFinishActivityStack == null) {
            return;
        }
        mTempFinishActivityStack.clear();
    }
}
