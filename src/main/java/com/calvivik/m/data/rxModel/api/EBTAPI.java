/*
 * Declares the app service's endpoints for Retrofit. Each method returns an RxJava Observable of a
 * BaseDataResult, and the request is sent when the Observable is subscribed. Paths, query names
 * and bodies come from the annotations. Retrofit leaves a null @Query value out of the URL. The
 * calls cover building a proposal: brands, companies and products to pick from, main and
 * additional risks, drafts, then verifying, making, storing, deleting and sending proposals.
 */
package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.apps.response.ResponseModule;
import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.proposal_v2.dao.request.DraftParam;
import com.calvivik.m.proposal_v2.dao.request.ParamGetAttaches;
import com.calvivik.m.proposal_v2.dao.request.ParamSaveProposalTaps;
import com.calvivik.m.proposal_v2.dao.request.ProposalParam;
import com.calvivik.m.proposal_v2.dao.response.ResponseAttach;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrand;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrandProduct;
import com.calvivik.m.proposal_v2.dao.response.ResponseDraft;
import com.calvivik.m.proposal_v2.dao.response.ResponseMain;
import com.calvivik.m.proposal_v2.dao.response.ResponseMainDetail;
import com.calvivik.m.proposal_v2.dao.response.ResponseMakeProposal;
import com.calvivik.m.proposal_v2.dao.response.ResponsePickNum;
import com.calvivik.m.proposal_v2.dao.response.ResponseProposalTap;
import com.calvivik.m.proposal_v2.dao.response.ResponseSaveTaps;
import com.calvivik.m.proposal_v2.dao.response.ResponseSendProposal;
import com.calvivik.m.proposal_v2.dao.response.ResponseTapDelete;
import com.calvivik.m.proposal_v2.dao.response.ResponseTapFile;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's service: its modules and proposals (drafts, made proposals in the agent's folders,
 * brands and risks to pick from). Every call is the signed-in agent's.
 */
public interface EBTAPI {
    /** The agent's app modules. */
    @GET("/app/modules")
    Observable<BaseDataResult<ResponseModule>> getModules();

    /** What still keeps the draft from being made (empty when nothing). */
    @POST("/proposal/verify")
    Observable<BaseDataResult<List<String>>> verifyProposal(@Body ProposalParam param);

    /**
     * Takes the same ProposalParam body as verifyProposal, so a draft can be checked and then made
     * with the same object.
     */
    @POST("/proposal/make")
    Observable<BaseDataResult<ResponseMakeProposal>> makeProposal(@Body ProposalParam param);

    /**
     * Retrofit URL-encodes tapId before putting it into the path.
     */
    @DELETE("/proposal/tap/{tapId}")
    Observable<BaseDataResult<ResponseTapDelete>> deleteProposalTap(@Path("tapId") String tapId);

    @POST("/proposal/tap/{tapId}/send")
    Observable<BaseDataResult<ResponseSendProposal>> sendPropsosal(@Path("tapId") String tapId);

    /** Uploads a tape file to the bucket and path given. */
    @Multipart
    @POST("/proposal/tap/file")
    Observable<BaseDataResult<ResponseTapFile>> updateProposalTapToOSS(@Part MultipartBody.Part file, @Query("folderId") String folderId,
                                                                       @Query("bucketName") String bucketName, @Query("path") String path);

    /** The proposals in a customer's folder; without a customer, all the agent's proposals. */
    @GET("/proposal/taps")
    Observable<BaseDataResult<List<ResponseProposalTap>>> getProposalTapById(@Query("customerId") String customerId);

    /**
     * The map's entries go into the query string as given. A null key or value makes Retrofit
     * throw IllegalArgumentException when the request is built.
     */
    @GET("/proposal/brand/products")
    Observable<BaseDataResult<List<ResponseBrandProduct>>> getBrandProductsAndSubmitHistory(@QueryMap Map<String, String> params);

    /**
     * The path placeholder is pickNum while the Java parameter is submitId. The annotation name is
     * what fills the URL.
     */
    @GET("/proposal/draft/{pickNum}")
    Observable<BaseDataResult<ResponseDraft>> getProposalDraft(@Path("pickNum") String submitId);

    @GET("/proposal/brands")
    Observable<BaseDataResult<List<ResponseBrand>>> getBrands();

    /**
     * The int companyId is placed in the path as its decimal text.
     */
    @GET("/proposal/company/{companyId}/products")
    Observable<BaseDataResult<List<ResponseBrandProduct>>> searchBrandProducts(@Path("companyId") int companyId, @QueryMap Map<String, String> params);

    @GET("/proposal/risks/main")
    Observable<BaseDataResult<List<ResponseMain>>> getCommonRisks(@QueryMap Map<String, String> params);

    /**
     * Unlike the main risks, which take a query map, additional risks are requested with a POST
     * body.
     */
    @POST("/proposal/risks/additional")
    Observable<BaseDataResult<List<ResponseAttach>>> getAdditionalRisks(@Body ParamGetAttaches param);

    /**
     * Uses the same path as getMainDetails but sends no areaCode, mainRiskId or searchNum.
     */
    @GET("/proposal/risk/{productId}")
    Observable<BaseDataResult<ResponseMainDetail>> getDefaultMainProductDetails(@Path("productId") int productId);

    /**
     * The int query values are always sent, 0 included, since primitives cannot be null. Only
     * areaCode is dropped when null.
     */
    @GET("/proposal/risk/{productId}")
    Observable<BaseDataResult<ResponseMainDetail>> getMainDetails(@Path("productId") int productId, @Query("areaCode") String areaCode,
                                                                  @Query("mainRiskId") int mainRiskId, @Query("searchNum") int searchNum);

    @POST("/proposal/draft")
    Observable<BaseDataResult<ResponsePickNum>> saveToProposalDraft(@Body DraftParam param);

    @POST("/proposal/taps")
    Observable<BaseDataResult<ResponseSaveTaps>> saveProposalTaps(@Body ParamSaveProposalTaps param);
}
