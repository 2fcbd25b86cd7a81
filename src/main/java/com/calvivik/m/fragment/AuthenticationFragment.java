/*
 * Replaces back navigation with a server check of the user's authentication, run through
 * ApiManager on an io thread with the result handled on the main thread. If the returned UserInfo
 * reports a registered company, MainActivity starts in a new task that clears the existing one.
 * Otherwise, and on any error, the base class's goBack runs, and the activity finishes when that
 * returns false.
 */
package com.calvivik.m.fragment;

import android.content.Intent;

import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.UserInfo;

import app.lib.base.ApiManager;
import base.common.core.lib.util.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthenticationFragment extends WebBaseFragment {

    @Override
    public boolean goBack() {
        ApiManager.getApi().isAuthenticate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAuthenticated, this::onAuthError);

        // Returning true at once marks back as consumed before the response arrives.
        return true;
    }

    private void onAuthenticated(BaseDataResult result) {
        UserInfo userInfo = (UserInfo) result.getData();
        if (userInfo.isRegisterCompany()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            if(!super.goBack()) {
                getActivity().finish();
            }
        }
    }

    private void onAuthError(Throwable throwable) {
        try {
            if (!super.goBack()) {
                getActivity().finish();
            }
        } catch (Exception e) {
            AppLogger.d(e);
        }
        AppLogger.e(throwable.getMessage());
    }
}
