package app.common.core.base.util;

import app.common.core.base.view.lifecycle.LifecycleHost;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /** Runs the request on the io threads and answers on the main thread while the host lives. */
    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleHost host) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> !host.isDestroyed());
    }
}
