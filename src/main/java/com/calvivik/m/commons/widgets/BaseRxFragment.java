package com.calvivik.m.commons.widgets;

import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A fragment whose requests end with it: destroyed() emits once the view is gone, and requests
 * bound to it stop there.
 */
public class BaseRxFragment extends Fragment {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    public Observable<Boolean> destroyed() {
        return destroyed;
    }

    @Override
    public void onDestroyView() {
        destroyed.onNext(true);
        super.onDestroyView();
    }
}
