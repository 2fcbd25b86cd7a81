/*
 * Both calls answer a UserInfo inside BaseDataResult and are sent only when their Observable is
 * subscribed.
 */
package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.UserInfo;
import com.calvivik.m.data.rxModel.apibean.LoginParam;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Account calls: login, and the signed-in agent's company certification state.
 */
public interface UserAPI {
    /**
     * LoginParam is serialized into the request body by the converter Retrofit was built with.
     */
    @POST("/user/login")
    Observable<BaseDataResult<UserInfo>> login(@Body LoginParam param);

    @GET("/user/authenticate")
    Observable<BaseDataResult<UserInfo>> isAuthenticate();
}
