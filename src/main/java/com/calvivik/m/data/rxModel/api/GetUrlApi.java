package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.data.bean.FeedbackQuestion;
import com.calvivik.m.data.bean.ProductCompareBean;

import g.a.f_2;

import i.d0;

import java.util.List;

import l.l_2;
import l.r.c_2;
import l.r.e_2;
import l.r.i_2;
import l.r.o;
import l.r.x;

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
    @o("c/mkc")
    @e_2
    f_2<l_2<d0>> getProductsCompareUrl(@i_2("Authorization") String auth, @c_2("data") String json);

    /**
     * 请求服务器，获取产品对比报告信息列表
     * @param auth 访问帐号验证信息
     * @param uid 用户ID
     * @param max 最大返回个数
     * @return 产品对比报告信息列表
     */
    @o("c/list")
    @e_2
    f_2<List<ProductCompareBean>> getProductsCompareReports(@i_2("Authorization") String auth, @c_2("aid") int uid, @c_2("maxt") String max);

    /**
     * 请求服务器，删除保存在服务器的产品对比生成报告记录
     * @param auth 用户认证
     * @param uid 该用户ID
     * @param ids 记录IDs，用逗号将需要删除的所有id隔开
     * @return 结果对象
     */
    @o("c/del")
    @e_2
    f_2<l_2<d0>> deleteCompareReports(@i_2("Authorization") String auth, @c_2("aid") int uid,
                                                     @c_2("picks") String ids);

    /**
     * 反馈接口
     */
    @o
    @e_2
    f_2<l_2<d0>> gotoFeedback(@x String url,@i_2("Authorization") String auth, @c_2("data") String dataString);

    @o
    f_2<List<FeedbackQuestion>> gotoFeedbackTypes(@x String url,@i_2("Authorization") String auth);

}
