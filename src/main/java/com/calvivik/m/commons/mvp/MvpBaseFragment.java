/*
 * Base fragment that inflates a subclass-chosen layout, binds its views with ButterKnife, builds
 * and starts the subclass's presenter, and forwards creation and destruction to abstract hooks. In
 * onCreateView the order is: bind views, create the presenter, run onFragmentCreate, then start
 * the presenter.
 */
package com.calvivik.m.commons.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvivik.m.commons.widgets.BaseRxFragment;

import common.lib.base.core.presenter.BasePresenter;

public abstract class MvpBaseFragment<P extends BasePresenter> extends BaseRxFragment {

    public P presenter;

    public View contentView;
    public Activity hostActivity;
    private Unbinder unbinder;

    public abstract int setContentResource();

    public abstract P createPresenter();

    public abstract void onFragmentCreate();

    public abstract void onFragmentDestroy();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.contentView = inflater.inflate(setContentResource(), container, false);
        unbinder = ButterKnife.bind(this, contentView);

        Activity hostActivity = getActivity();
        this.hostActivity = hostActivity;
        if (hostActivity != null) {
            hostActivity.getApplicationContext();
        }
        //初始化 presenter
        this.presenter = createPresenter();

        // Runs after binding and after the presenter is assigned, so subclasses can use both;
        // createPresenter must not return null, or start throws.
        this.onFragmentCreate();
        this.presenter.start();
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view goes while the fragment may stay on the back stack; onCreateView binds anew.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hook runs after the view has already been unbound in onDestroyView, so bound views
        // should not be used there.
        this.onFragmentDestroy();
    }
}
