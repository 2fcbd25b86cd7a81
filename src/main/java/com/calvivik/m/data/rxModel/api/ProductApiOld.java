package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.data.bean.ResponseProductTag;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * 推荐产品排序、品牌和产品标签
 */

public interface ProductApiOld {
    /**
     * 获取产品推荐排序
     * @param auth 授权
     * @param id 企业ID
     * @return 返回产品排序ID队列
     */
    @GET("brand/productorder/{companyid}")
    Observable<List<String>> getRecommondProductOrder(@Header("Authorization") String auth, @Path("companyid") String id);

    /**
     * 根据公司ID获取对应标签
     * @param auth 授权
     * @param brandid 公司ID
     * @return 返回品牌标签列表
     */
    @GET("product/tags/brand/{brandid}")
    Observable<List<ResponseProductTag>> getProductTagsByBrand(@Header("Authorization") String auth, @Path("brandid")String brandid);

    /**
     * 根据产品ID获取对应标签
     * @param auth 授权
     * @param productids 多个产品ID，用逗号分割
     * @return 返回产品标签列表
     */
    @GET("product/tags/product/{productIds}")
    Observable<List<ResponseProductTag>> getProductTagsByProductIds(@Header("Authorization") String auth, @Path("productIds") String productids);
}
