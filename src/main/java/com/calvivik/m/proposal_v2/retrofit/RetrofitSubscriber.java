package com.calvivik.m.proposal_v2.retrofit;

import com.calvivik.m.commons.model.data.BaseDataResult;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/** Unwraps the service's envelope: code 0 hands on the data, any other code or a failure the error. */
public class RetrofitSubscriber<T> implements Observer<BaseDataResult<T>> {
    private final OnResponseListener<T> listener;

    public RetrofitSubscriber(OnResponseListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseDataResult<T> result) {
        if (listener == null) {
            return;
        }
        if (result.code == 0) {
            listener.onSuccess(result.data, null);
        } else {
            listener.onFailure(new ResponseError(String.valueOf(result.code), result.message));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            // A request that never reached the server is a network error; else the failure's own.
            listener.onFailure(e instanceof IOException ? ErrorGenerator.networkError()
                    : new ResponseError(e instanceof HttpException ? String.valueOf(((HttpException) e).code()) : null, e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
