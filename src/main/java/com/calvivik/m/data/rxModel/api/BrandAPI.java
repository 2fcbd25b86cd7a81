package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.data.rxModel.apibean.ApiOnlinePolicySearchDataBean;
import com.calvivik.m.data.rxModel.apibean.SearchHistory;
import com.calvivik.m.policy.bean.BrandProductTitle;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Brands, their products and the policy search.
 */
public interface BrandAPI {
    /** Every brand, ordered by alpha. */
    @GET("/policy/brand/list")
    Observable<BaseDataResult<List<Brand>>> getAllBrands();

    /** The brands of the signed-in agent's company. */
    @GET("/policy/brand/corp/list")
    Observable<BaseDataResult<List<Brand>>> getCorpBrandList();

    /**
     * A brand with its products: all of them, or one page when the map holds pageNo and pageSize
     * (productCount is then the total).
     */
    @GET("/policy/brand/{brandId}/products")
    Observable<BaseDataResult<BrandProductTitle>> getBrandProducts(@Path("brandId") String brandId, @QueryMap Map<String, String> params);

    /** Products and proposals matching a keyword; onSale narrows the products. */
    @GET("/erisk/online/policy/search")
    Observable<BaseDataResult<ApiOnlinePolicySearchDataBean>> search(@Query("keyword") String keyword, @Query("onSale") String onSale);

    @GET("/erisk/online/policy/search/history")
    Observable<BaseDataResult<List<SearchHistory>>> getSearchHistory(@Query("pageType") int pageType);

    @DELETE("/erisk/online/policy/search/history")
    Observable<BaseDataResult<Object>> clearSearchHistory(@Query("pageType") int pageType);
}
