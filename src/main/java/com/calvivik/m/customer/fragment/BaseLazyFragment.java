/*
 * Turns fragment lifecycle and visibility-hint callbacks into lazy-loading hooks for subclasses.
 * tryLazyLoad runs from onActivityCreated and from the first visible hint, and whichever of these
 * comes second calls onLazyLoad. Later visible hints go to onVisibleChanged, the first hidden hint
 * goes to onFirstHidden and later hidden hints go to onInvisible. The first onResume is skipped.
 */
package com.calvivik.m.customer.fragment;

import android.os.Bundle;

import com.calvivik.m.commons.widgets.BaseRxFragment;

/**
 * 懒加载
 */
public class BaseLazyFragment extends BaseRxFragment {
    /**
     * 跳过第一次的onResume
     */
    public boolean skipFirstResume = true;
    /**
     * 是否曾经是可见的，即第一次可见的回调作为lazyInit...
     */
    public boolean firstVisibleHint = true;
    /**
     * Cleared by the first hidden hint, so only that hint calls onFirstHidden and later hidden
     * hints call onInvisible.
     */
    public boolean firstHiddenHint = true;

    /**
     * 是否已满足一个懒加载条件（activity已创建或第一次可见）
     */
    public boolean hasLoaded;

    /**
     * 尝试懒加载，两个条件都满足（第二次调用）时触发onLazyLoad
     */
    public synchronized void tryLazyLoad() {
        // The first call only sets the flag. For example, if the activity is created and the tab
        // is shown afterwards, onLazyLoad runs when the tab is shown.
        if (hasLoaded) {
            onLazyLoad();
        } else {
            hasLoaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause reports invisibility only while the visible hint is true.
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning here means onVisibleChanged(true) fires from the second resume onwards.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisibleChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleHint) {
                firstVisibleHint = false;
                tryLazyLoad();
            } else {
                onVisibleChanged(false);
            }
        } else {
            if (firstHiddenHint) {
                firstHiddenHint = false;
                onFirstHidden();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * fragment第一次被设置为不可见的时候
     */
    public void onFirstHidden() {
    }

    public void onLazyLoad() {
    }

    /**
     * fragment显示时，非第一次onResume的时候调用，用户可能可见可能不可见
     *
     * @param isResume 是否是onResume（其他情况就是setUserVisibleHint(true)），不是onResume用户一定可见了
     */
    public void onVisibleChanged(boolean isResume) {
    }

    /**
     * fragment隐藏（不可见）
     */
    public void onInvisible() {
    }
}
