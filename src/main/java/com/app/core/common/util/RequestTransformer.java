package com.app.core.common.util;

import com.calvivik.m.commons.widgets.BaseRxFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a request on the io threads, answers on the main thread, and ends it with the fragment. */
public class RequestTransformer {
    public static <T> ObservableTransformer<T, T> bindToFragment(BaseRxFragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(fragment.destroyed());
    }
}
