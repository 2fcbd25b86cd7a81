/*
 * Exercises ProposalApi against a Backend that TestBackend starts for each test, with a user
 * signed in. Every call takes an Answer as its callback plus Answer.HOST. The test blocks on
 * await() and then reads either data or error. The draft test threads the pickNum returned by
 * saveProposalToDraft through the load, verify and make calls. The offline test shows the client
 * answering with a network error, with no request logged by the backend.
 */
package com.calvivik.m.proposal_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.calvivik.m.TestBackend;
import com.calvivik.m.proposal_v2.dao.ProposalApi;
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
import com.chenganda.cms.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The proposal service client against the backend stand-in, one call per answer kind. */
@RunWith(RobolectricTestRunner.class)
public class ProposalApiTest {
    /**
     * Its log records each request it receives; the offline test searches it to confirm that
     * nothing was sent.
     */
    private Backend backend;
    private ProposalApi api;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn();
        api = Answer.api();
    }

    /**
     * Verifying and making a proposal both need nothing but the pickNum, so every other field is
     * left unset.
     */
    private static ProposalParam pick(String pickNum) {
        ProposalParam param = new ProposalParam();
        param.pickNum = pickNum;
        return param;
    }

    @Test
    public void aDraftIsSavedCheckedAndMadeIntoAProposal() throws Exception {
        // Gson's fromJson reads leniently, which lets this literal use unquoted keys and
        // single-quoted strings.
        DraftParam draft = new Gson().fromJson("{proposalName:'王六的计划', applicant:{name:'王六', age:30},"
                + " insured:[{name:'王六', profession:'1', relation:'0', risk:[{productId:2001, isMain:1}]}]}", DraftParam.class);
        Answer<ResponsePickNum> saved = new Answer<>();
        api.saveProposalToDraft(draft, saved, Answer.HOST);
        // The pickNum assigned by the backend identifies the draft in every later call of this
        // test.
        String pickNum = saved.await().data.pickNum;
        Answer<ResponseDraft> loaded = new Answer<>();
        api.getProposalDraft(pickNum, loaded, Answer.HOST);
        assertEquals("王六", loaded.await().data.getProposalApplicant().name);

        Answer<List<String>> problems = new Answer<>();
        api.verifyProposal(pick(pickNum), problems, Answer.HOST);
        // An empty problem list means the draft passes the check, so the make call that follows is
        // expected to succeed.
        assertTrue(problems.await().data.isEmpty());
        Answer<ResponseMakeProposal> made = new Answer<>();
        api.makeProposal(pick(pickNum), made, Answer.HOST);
        assertTrue(made.await().data.viewUrl.endsWith("/proposal/view/" + pickNum));

        // P1002 has no insured: the check says so, and making it fails with that message.
        Answer<List<String>> missing = new Answer<>();
        api.verifyProposal(pick("P1002"), missing, Answer.HOST);
        assertEquals(Collections.singletonList("请添加被保人"), missing.await().data);
        Answer<ResponseMakeProposal> refused = new Answer<>();
        api.makeProposal(pick("P1002"), refused, Answer.HOST);
        assertEquals("请添加被保人", refused.await().error.message);
    }

    @Test
    public void theAgentsFoldersAreListedSharedSavedDeletedAndTapesUploaded() throws Exception {
        Answer<List<ResponseProposalTap>> all = new Answer<>();
        // A null customer id returns every folder (two of them), while "c-1" narrows the list to
        // that customer's folders, the first being T1.
        api.getProposalTapById(null, all, Answer.HOST);
        assertEquals(2, all.await().data.size());
        Answer<List<ResponseProposalTap>> customer = new Answer<>();
        api.getProposalTapById("c-1", customer, Answer.HOST);
        assertEquals("T1", customer.await().data.get(0).tapId);

        Answer<ResponseSendProposal> shared = new Answer<>();
        api.sendProposal("T1", shared, Answer.HOST);
        assertEquals("张三的养老计划", shared.await().data.title);
        Answer<ResponseSendProposal> draft = new Answer<>();
        // T2 has no generated proposal, so sharing it answers with an error message instead of
        // data.
        api.sendProposal("T2", draft, Answer.HOST);
        assertEquals("计划书尚未生成", draft.await().error.message);

        ParamSaveProposalTaps save = new ParamSaveProposalTaps();
        save.customerId = "c-3";
        save.pickNums = Arrays.asList("P1001");
        Answer<ResponseSaveTaps> saved = new Answer<>();
        api.saveProposalTaps(save, saved, Answer.HOST);
        // Saving one pickNum yields exactly one new folder id.
        assertEquals(1, saved.await().data.tapIds.size());
        Answer<ResponseTapDelete> deleted = new Answer<>();
        api.deleteProposalTap("T2", deleted, Answer.HOST);
        assertEquals("T2", deleted.await().data.tapId);

        // The body "mp3-bytes" is 9 characters long, which is where the expected file size of 9
        // below comes from.
        MultipartBody.Part tape = MultipartBody.Part.createFormData("file", "tape.mp3", RequestBody.create(MediaType.parse("audio/mpeg"), "mp3-bytes"));
        Answer<ResponseTapFile> uploaded = new Answer<>();
        api.updateProposalTap(tape, uploaded, Answer.HOST);
        // The stored name is "tape/" followed by the uploaded file name.
        assertEquals("tape/tape.mp3", uploaded.await().data.getOssFileName());
        // The answer was already awaited in the line above, so data can be read directly here.
        assertEquals("cad-res", uploaded.data.getOssBucketName());
        assertEquals(9, uploaded.data.getFileSize());
    }

    @Test
    public void brandsProductsAndRisksFitTheInsured() throws Exception {
        Answer<List<ResponseBrand>> brands = new Answer<>();
        api.getBrands(brands, Answer.HOST);
        assertEquals(101, brands.await().data.get(0).brandId);

        ParamBrandProducts param = new ParamBrandProducts();
        param.age = "50";
        param.brandId = 101;
        param.page = 1;
        Answer<List<ResponseBrandProduct>> products = new Answer<>();
        api.getBrandProductsAndSubmitHistory(param, products, Answer.HOST);
        // For the age of 50 sent here, the first product comes back enabled (1) and the second
        // disabled (0).
        assertEquals(1, products.await().data.get(0).getIsEnable());
        assertEquals(0, products.data.get(1).getIsEnable());
        // The search call reuses the same parameters with a companyId added, and it returns three
        // products.
        param.companyId = 12;
        Answer<List<ResponseBrandProduct>> company = new Answer<>();
        api.searchBrandProducts(param, company, Answer.HOST);
        assertEquals(3, company.await().data.size());

        ParamGetRisks risks = new ParamGetRisks();
        // A pageSize of "2" limits the main products to two.
        risks.pageSize = "2";
        Answer<List<ResponseMain>> mains = new Answer<>();
        api.getMainProducts(risks, mains, Answer.HOST);
        assertEquals(2, mains.await().data.size());
        ParamGetAttaches attaches = new ParamGetAttaches();
        attaches.productId = 2001;
        Answer<List<ResponseAttach>> riders = new Answer<>();
        api.getAdditionalProducts(attaches, riders, Answer.HOST);
        ResponseAttach rider = riders.await().data.get(0);
        rider.parseOptions();
        assertEquals("356.5", rider.premium);
        assertEquals("20年", rider.coveragePeriod);

        Answer<ResponseMainDetail> detail = new Answer<>();
        api.getDetailMainProductDetails(2001, detail, Answer.HOST);
        detail.await().data.parseOptions();
        assertEquals("100000", detail.data.getCoverage());
        assertEquals("10年交", detail.data.getPaymentPeriod());
        Answer<ResponseMainDetail> areaDetail = new Answer<>();
        api.getMainDetails(2001, "310000", 2001, 1, areaDetail, Answer.HOST);
        assertEquals("安信福寿年金保险", areaDetail.await().data.getName());
    }

    @Test
    public void offlineEveryCallToastsAndAnswersTheNetworkError() throws Exception {
        // Clearing the active network makes the device report that it has no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Answer<List<ResponseBrand>> brands = new Answer<>();
        api.getBrands(brands, Answer.HOST);
        // The client answers with error code "-1" and null data and shows the network_fail toast.
        // Because the brands GET never shows up in the backend log, the request was never sent.
        assertEquals("-1", brands.await().error.code);
        assertNull(brands.data);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.log.contains("GET /proposal/brands"));
    }
}
