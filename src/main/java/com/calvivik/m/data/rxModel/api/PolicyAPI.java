package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.InsuranceStatement;
import com.calvivik.m.data.rxModel.apibean.PolicyProposal;
import com.calvivik.m.data.rxModel.apibean.PolicyUrl;
import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;
import com.calvivik.m.policy.bean.ReqPageViewRecord;
import com.calvivik.m.policy.bean.ResPageViewRecord;
import com.calvivik.m.policy.bean.ResUpdatePageViewRecord;

import g.a.f_2;

import java.util.List;
import java.util.Map;

import l.r.a;
import l.r.o;
import l.r.s;
import l.r.t;
import l.r.u;

/**
 * 保单百科URL
 */

public interface PolicyAPI {
    /**
     * from=zyj is fixed in the path, so every call sends it and takes no arguments.
     */
    @l.r.f_2("/erisk/company/product/hot/list?from=zyj")
    f_2<BaseDataResult<List<ProductItemsBean>>> hotProductList();

    @l.r.f_2("/proposal/convertPolicyOnline/url/get")
    f_2<BaseDataResult<PolicyUrl>> getPolicyUrl(@t("pickNum") String pickNum);

    @l.r.f_2("/erisk/online/policy/products/viaProposal")
    f_2<BaseDataResult<List<PolicyProposal>>> getPolicyProposals(@u Map<String,String> map);

    /**
     * The brand argument fills the {brandId} part of the path.
     */
    @l.r.f_2("/policy/brand/{brandId}/insuranceStatement")
    f_2<BaseDataResult<InsuranceStatement>> getBrandInsuranceStatement(@s("brandId") String brand);

    /**
     * The whole ReqPageViewRecord object is sent as the request body.
     */
    @o("/innovate/pageViewRecord/create")
    f_2<BaseDataResult<ResPageViewRecord>> createPageViewRecord(@a ReqPageViewRecord record);

    /**
     * recordId is sent as pageViewRecordId to update that record's out time.
     */
    @l.r.f_2("/innovate/pageViewRecord/outTime/update")
    f_2<BaseDataResult<ResUpdatePageViewRecord>> updatePageViewRecord(@t("pageViewRecordId")int recordId);
}
