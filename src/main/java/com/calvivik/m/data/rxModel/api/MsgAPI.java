/*
 * Retrofit interface for the message center; each method returns an Observable of a BaseDataResult
 * wrapping the parsed reply.
 */
package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.msgnote.bean.MsgTypeBean;
import com.calvivik.m.msgnote.bean.ReadMsgBean;
import com.calvivik.m.msgnote.bean.TypeMsgItems;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 消息中心请求
 */

public interface MsgAPI {
    @GET("/proposal/message/center/type/list")
    Observable<BaseDataResult<List<MsgTypeBean>>> getMsgCenterList(@Query("version") Integer version);

    /**
     * The map entries become query parameters, and each element is parsed as TypeMsgItems.
     */
    @GET("/proposal/message/center/content/list")
    Observable<BaseDataResult<List<TypeMsgItems>>> getTypeMsgList(@QueryMap Map<String,String> map);

    /**
     * Both id and sendFlag are sent as query parameters on a PUT with no body.
     */
    @PUT("/proposal/message/center/content/read")
    Observable<BaseDataResult<ReadMsgBean>> readMsg(@Query("id") int id,@Query("sendFlag") String sendFlag);

    @PUT("/proposal/message/center/content/allread")
    Observable<BaseDataResult<ReadMsgBean>> readMsgAll();

    /**
     * Same endpoint as getTypeMsgList, but each element is parsed as TypeMsgItems.TypeMsg.
     */
    @GET("/proposal/message/center/content/list")
    Observable<BaseDataResult<List<TypeMsgItems.TypeMsg>>> getTypeMsgListV2(@QueryMap Map<String,String> map);
}
