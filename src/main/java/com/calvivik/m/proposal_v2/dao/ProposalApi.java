/*
 * Gives the proposal screens one shared entry point to the EBTAPI service. Every public method
 * first calls checkNetwork; when no network is available it shows a toast, passes a network error
 * to the listener, and sends no request. Otherwise it calls the matching EBTAPI method, binds the
 * resulting stream to the given LifecycleHost through RxUtils.bindLifecycle, and subscribes a
 * RetrofitSubscriber that delivers the result or error to the listener. Four methods throw
 * NullPointerException for a null parameter object before any network check, so the listener is
 * not told.
 */
package com.calvivik.m.proposal_v2.dao;

import android.content.Context;

import com.chenganda.cms.R;
import com.calvivik.m.data.rxModel.api.EBTAPI;
import com.calvivik.m.proposal_v2.base.Constant;
import com.calvivik.m.proposal_v2.dao.request.DraftParam;
import com.calvivik.m.proposal_v2.dao.request.ParamBrandProducts;
import com.calvivik.m.proposal_v2.dao.request.ParamGetAttaches;
import com.calvivik.m.proposal_v2.dao.request.ParamGetRisks;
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
import com.calvivik.m.proposal_v2.retrofit.ErrorGenerator;
import com.calvivik.m.proposal_v2.retrofit.OnResponseListener;
import com.calvivik.m.proposal_v2.retrofit.RetrofitSubscriber;

import app.common.core.ApiProvider;
import app.core.base.lib.helper.ErrorHandler;
import app.common.core.base.util.RxUtils;
import app.common.core.base.view.lifecycle.LifecycleHost;
import app.common.core.module.net.api.ApiService;
import app.download.util.CommonUtils;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 保险提案的服务
 */
public class ProposalApi {

    private static ProposalApi instance;

    private EBTAPI mProposalApi;
    /**
     * Kept from the first getInstance call and used for the network check, the toast text and the
     * toast itself.
     */
    private Context mContext;

    private ProposalApi(Context context) {
        mContext = context;
        new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS);
        // Requests go through the API object supplied by ApiProvider.
        mProposalApi = ApiProvider.getApi();
    }

    /**
     * The instance is built only on the first call; the context passed on later calls is ignored.
     */
    public static ProposalApi getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ProposalApi(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the network is available; on false the listener, if not null, has already
     * received ErrorGenerator.networkError(), so callers just skip the request.
     */
    private boolean checkNetwork(OnResponseListener listener) {
        if (!ErrorHandler.isNetworkAvailable(mContext)) {
            CommonUtils.showShortToast(mContext, mContext.getString(R.string.network_fail));
            if (listener != null) {
                listener.onFailure(ErrorGenerator.networkError());
            }
            return false;
        }
        return true;
    }

    /**
     * 检查提案
     */
    public void verifyProposal(ProposalParam param, OnResponseListener<List<String>> listener, LifecycleHost lifecycle) {
        // The result arrives as a list of strings.
        if (checkNetwork(listener)) {
            mProposalApi.verifyProposal(param)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<String>>(listener));
        }
    }

    /**
     * 生成提案
     */
    public void makeProposal(ProposalParam param, OnResponseListener<ResponseMakeProposal> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // makeProposal takes the same ProposalParam as verifyProposal but answers with a
            // ResponseMakeProposal.
            mProposalApi.makeProposal(param)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseMakeProposal>(listener));
        }
    }

    /**
     * 删除已生成提案
     */
    public void deleteProposalTap(String tapId, OnResponseListener<ResponseTapDelete> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // The tap is named only by its id string.
            mProposalApi.deleteProposalTap(tapId)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseTapDelete>(listener));
        }
    }

    /**
     * 分享已生成提案
     */
    public void sendProposal(String tapId, OnResponseListener<ResponseSendProposal> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // The EBTAPI method name is used as it stands.
            mProposalApi.sendPropsosal(tapId)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseSendProposal>(listener));
        }
    }

    /**
     * 上传提案文件
     */
    public void updateProposalTap(MultipartBody.Part multipartParts, OnResponseListener<ResponseTapFile> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // Besides the file part, sends an empty string and the bucket name and path from
            // Constant, so every upload goes to the same fixed location.
            mProposalApi.updateProposalTapToOSS(multipartParts, "", Constant.PROPOSAL_TAP_UPLOAD_OSS_BUCKETNAME,
                    Constant.PROPOSAL_TAP_UPLOAD_OSS_PATH)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseTapFile>(listener));
        }
    }

    /**
     * 通过ID获取提案夹
     */
    public void getProposalTapById(String customerId, OnResponseListener<List<ResponseProposalTap>> listener, LifecycleHost
            lifecycle) {
        if (checkNetwork(listener)) {
            // The customer id is passed straight through.
            mProposalApi.getProposalTapById(customerId)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<ResponseProposalTap>>(listener));
        }
    }

    /**
     * 获取品牌产品及其相关的分享记录
     */
    public void getBrandProductsAndSubmitHistory(ParamBrandProducts paramBrandProducts, OnResponseListener<List<ResponseBrandProduct>>
            listener, LifecycleHost lifecycle) {
        // Thrown before checkNetwork, so a null parameter fails the same way online or offline.
        if (paramBrandProducts == null) {
            throw new NullPointerException("getBrandProductsAndSubmitHistory param is null");
        }

        if (checkNetwork(listener)) {
            // The parameter object is flattened into a map by createParamMap before sending.
            mProposalApi.getBrandProductsAndSubmitHistory(paramBrandProducts.createParamMap())
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<ResponseBrandProduct>>(listener));
        }
    }

    /**
     * 获取提案草稿
     */
    public void getProposalDraft(String submitId, OnResponseListener<ResponseDraft> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            mProposalApi.getProposalDraft(submitId)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseDraft>(listener));
        }
    }

    /**
     * 获取公司列表
     */
    public void getBrands(OnResponseListener<List<ResponseBrand>> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            mProposalApi.getBrands()
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<ResponseBrand>>(listener));
        }
    }

    /**
     * 获取公司相关产品
     */
    public void searchBrandProducts(ParamBrandProducts paramBrandProducts, OnResponseListener<List<ResponseBrandProduct>>
            listener, LifecycleHost lifecycle) {
        if (paramBrandProducts == null) {
            throw new NullPointerException("searchBrandProducts param is null");
        }
        if (checkNetwork(listener)) {
            // companyId goes as its own argument and the remaining search fields as the map from
            // createSearchParamMap, which differs from the map used by
            // getBrandProductsAndSubmitHistory.
            mProposalApi.searchBrandProducts(paramBrandProducts.companyId, paramBrandProducts.createSearchParamMap())
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<ResponseBrandProduct>>(listener));
        }
    }

    /**
     * 获取险种
     */
    public void getMainProducts(ParamGetRisks paramGetRisks, OnResponseListener<List<ResponseMain>> listener, LifecycleHost lifecycle) {
        if (paramGetRisks == null) {
            throw new NullPointerException("getMainProducts param is null");
        }
        if (checkNetwork(listener)) {
            // Fetched through getCommonRisks with the map from createQueryMap.
            mProposalApi.getCommonRisks(paramGetRisks.createQueryMap())
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<ResponseMain>>(listener));
        }
    }


    /**
     * 获取附加产品
     */
    public void getAdditionalProducts(ParamGetAttaches paramAttaches, OnResponseListener<List<ResponseAttach>>
            listener, LifecycleHost lifecycle) {
        if (paramAttaches == null) {
            throw new NullPointerException("getAdditionalProducts param is null");
        }
        if (checkNetwork(listener)) {
            // Unlike the other list queries, the parameter object is passed whole instead of as a
            // map.
            mProposalApi.getAdditionalRisks(paramAttaches)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<List<ResponseAttach>>(listener));
        }
    }

    /**
     * 获取默认险种详情
     */
    public void getDetailMainProductDetails(int productId, OnResponseListener<ResponseMainDetail> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // Needs only the product id, while getMainDetails also sends area code, main risk id
            // and search number.
            mProposalApi.getDefaultMainProductDetails(productId)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseMainDetail>(listener));
        }
    }

    /**
     * 获取险种详情
     */
    public void getMainDetails(int productId, String areaCode, int mainRiskId, int
            searchNum, OnResponseListener<ResponseMainDetail> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            mProposalApi.getMainDetails(productId, areaCode, mainRiskId, searchNum)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseMainDetail>(listener));
        }
    }

    /**
     * 保存到草稿
     */
    public void saveProposalToDraft(DraftParam drafParam, OnResponseListener<ResponsePickNum>
            listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // The server answers with a ResponsePickNum.
            mProposalApi.saveToProposalDraft(drafParam)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponsePickNum>(listener));
        }
    }


    /**
     * 保存已生成的提案到提案夹
     */
    public void saveProposalTaps(ParamSaveProposalTaps paramSaveProposalTaps, OnResponseListener<ResponseSaveTaps> listener, LifecycleHost lifecycle) {
        if (checkNetwork(listener)) {
            // The parameter object is passed whole and the reply arrives as a ResponseSaveTaps.
            mProposalApi.saveProposalTaps(paramSaveProposalTaps)
                    .compose(RxUtils.bindLifecycle(lifecycle))
                    .subscribe(new RetrofitSubscriber<ResponseSaveTaps>(listener));
        }
    }

}
