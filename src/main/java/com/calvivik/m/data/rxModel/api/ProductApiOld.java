package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.data.bean.ResponseProductTag;

import java.util.List;

import l.r.f_2;
import l.r.i_2;
import l.r.s;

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
    @f_2("brand/productorder/{companyid}")
    g.a.f_2<List<String>> getRecommondProductOrder(@i_2("Authorization") String auth, @s("companyid") String id);

    /**
     * 根据公司ID获取对应标签
     * @param auth 授权
     * @param brandid 公司ID
     * @return 返回品牌标签列表
     */
    @f_2("product/tags/brand/{brandid}")
    g.a.f_2<List<ResponseProductTag>> getProductTagsByBrand(@i_2("Authorization") String auth, @s("brandid")String brandid);

    /**
     * 根据产品ID获取对应标签
     * @param auth 授权
     * @param productids 多个产品ID，用逗号分割
     * @return 返回产品标签列表
     */
    @f_2("product/tags/product/{productIds}")
    g.a.f_2<List<ResponseProductTag>> getProductTagsByProductIds(@i_2("Authorization") String auth, @s("productIds") String productids);
}
