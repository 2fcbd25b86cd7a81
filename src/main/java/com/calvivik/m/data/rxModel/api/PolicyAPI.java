/*
 * Retrofit interface for policy-related endpoints: hot products, online policy conversion links,
 * proposals, brand insurance statements and page view records, each returned as an Observable of a
 * BaseDataResult.
 */
package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.InsuranceStatement;
import com.calvivik.m.data.rxModel.apibean.PolicyProposalItem;
import com.calvivik.m.data.rxModel.apibean.PolicyUrl;
import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;
import com.calvivik.m.policy.bean.ReqPageViewRecord;
import com.calvivik.m.policy.bean.ResPageViewRecord;
import com.calvivik.m.policy.bean.ResUpdatePageViewRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 保单百科URL
 */

public interface PolicyAPI {
    /**
     * The from=zyj query is fixed in the path, so this call takes no arguments.
     */
    @GET("/erisk/company/product/hot/list?from=zyj")
    Observable<BaseDataResult<List<ProductItemsBean>>> hotProductList();

    /**
     * pickNum is sent as a query parameter.
     */
    @GET("/proposal/convertPolicyOnline/url/get")
    Observable<BaseDataResult<PolicyUrl>> getPolicyUrl(@Query("pickNum") String pickNum);

    @GET("/erisk/online/policy/products/viaProposal")
    Observable<BaseDataResult<List<PolicyProposalItem>>> getPolicyProposals(@QueryMap Map<String,String> map);

    /**
     * The brand argument replaces {brandId} in the path.
     */
    @GET("/policy/brand/{brandId}/insuranceStatement")
    Observable<BaseDataResult<InsuranceStatement>> getBrandInsuranceStatement(@Path("brandId") String brand);

    /**
     * The record is serialized as the POST body.
     */
    @POST("/innovate/pageViewRecord/create")
    Observable<BaseDataResult<ResPageViewRecord>> createPageViewRecord(@Body ReqPageViewRecord record);

    /**
     * A GET that takes the record id as the pageViewRecordId query parameter.
     */
    @GET("/innovate/pageViewRecord/outTime/update")
    Observable<BaseDataResult<ResUpdatePageViewRecord>> updatePageViewRecord(@Query("pageViewRecordId")int recordId);
}
