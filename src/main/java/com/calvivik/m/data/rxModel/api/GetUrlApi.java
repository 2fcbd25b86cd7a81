package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.data.bean.FeedbackQuestion;
import com.calvivik.m.data.bean.ProductCompareBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 获取产品对比生成url相关接口
 */

public interface GetUrlApi {
    /**
     * 请求服务器，获取产品对比url
     *
     * @param auth  authentication
     * @param json  待对比产品列表
     */
    @POST("c/mkc")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> getProductsCompareUrl(@Header("Authorization") String auth, @Field("data") String json);

    /**
     * 请求服务器，获取产品对比报告信息列表
     * @param auth 访问帐号验证信息
     * @param uid 用户ID
     * @param max 最大返回个数
     * @return 产品对比报告信息列表
     */
    @POST("c/list")
    @FormUrlEncoded
    Observable<List<ProductCompareBean>> getProductsCompareReports(@Header("Authorization") String auth, @Field("aid") int uid, @Field("maxt") String max);

    /**
     * 请求服务器，删除保存在服务器的产品对比生成报告记录
     * @param auth 用户认证
     * @param uid 该用户ID
     * @param ids 记录IDs，用逗号将需要删除的所有id隔开
     * @return 结果对象
     */
    @POST("c/del")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> deleteCompareReports(@Header("Authorization") String auth, @Field("aid") int uid,
                                                     @Field("picks") String ids);

    /**
     * 反馈接口
     */
    @POST
    @FormUrlEncoded
    Observable<Response<ResponseBody>> gotoFeedback(@Url String url,@Header("Authorization") String auth, @Field("data") String dataString);

    @POST
    Observable<List<FeedbackQuestion>> gotoFeedbackTypes(@Url String url,@Header("Authorization") String auth);

}
