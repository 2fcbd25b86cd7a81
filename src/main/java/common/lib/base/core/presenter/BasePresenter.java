package common.lib.base.core.presenter;

import android.content.Context;

/** A screen's presenter: holds its context and view; start() begins its work. */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V mView;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public abstract void start();
}
