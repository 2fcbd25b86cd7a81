/*
 * Robolectric tests for proposals against the fake backend: the proposal list screen and turning a
 * proposal draft into applicant, insured and product entities. `setUp` signs in and resets the
 * proposal API singleton through `Answer.api()`, so requests go through this test's application.
 * Drafts are fetched through `Answer`, which waits for the callback. The conversions are also
 * checked on a draft built by hand, with null and missing risks.
 */
package com.calvivik.m.proposal_v2;

import com.calvivik.m.Await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.bean.InsuredEntity;
import com.calvivik.m.proposal_v2.bean.ProposalEntity;
import com.calvivik.m.proposal_v2.dao.response.ResponseDraft;
import com.calvivik.m.proposal_v2.ui.ActProposalList;
import com.chenganda.cms.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The proposal list and a proposal's draft: the draft as applicant, insured and products. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.signIn();
        Answer.api();
    }


    @Test
    public void theProposalListOpensAProposalsDraft() throws Exception {
        ActProposalList list = Robolectric.buildActivity(ActProposalList.class).setup().get();
        // The adapter is set only once the list request has answered.
        Await.until(() -> list.listView.getAdapter() != null);
        assertEquals(2, list.listView.getAdapter().getCount());
        assertEquals("[草稿] 李四的保障计划（李四）", list.listView.getAdapter().getItem(1));

        // Clicking item 0 opens a dialog tagged "draft" that sums up that proposal.
        list.listView.performItemClick(null, 0, 0);
        Await.until(() -> list.getSupportFragmentManager().findFragmentByTag("draft") != null);
        EBTDialog dialog = (EBTDialog) list.getSupportFragmentManager().findFragmentByTag("draft");
        String message = ((TextView) dialog.getView().findViewById(R.id.dialog_message)).getText().toString();
        // The message lists the applicant, both insured, the two products and the total premium,
        // one per line.
        assertEquals("投保人：张三\n被保人：张三、张小三\n产品：安信福寿年金保险、附加投保人豁免保费重大疾病保险\n总保费：12356.5", message);
        // Confirming opens the proposal's web page for P1001.
        dialog.getView().findViewById(R.id.dialog_right).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_type_link").endsWith("/proposal/view/P1001"));
    }

    @Test
    public void aDraftConvertsToApplicantInsuredAndProducts() throws Exception {
        Answer<ResponseDraft> answer = new Answer<>();
        // Fetches the draft for P1001; `await` blocks until `answer` holds the data or an error.
        Answer.api().getProposalDraft("P1001", answer, Answer.HOST);
        ResponseDraft draft = answer.await().data;

        Customer applicant = draft.getProposalApplicant().toCustomer();
        assertEquals("c-1", applicant.getCustomerId());
        assertEquals(35, applicant.getAge());
        // Sex comes back as the `Integer` 1, which is why it is compared as an `Integer`.
        assertEquals(Integer.valueOf(1), applicant.getSex());

        List<InsuredEntity> insured = draft.getProposalAllInsured();
        assertEquals(2, insured.size());
        // The first insured has two risks: the main product at 0 and a rider at 1.
        InsuranceEntity main = insured.get(0).risk.get(0);
        InsuranceEntity rider = insured.get(0).risk.get(1);
        assertEquals("12000", main.premium.value);
        assertEquals("Bonus", main.extraData.get(0).fieldName);
        assertTrue(rider.isBindingMain);
        assertEquals(1, rider.getExemptionType());
        // This rider has no business rules.
        assertNull(rider.businessConfig);
        // The second insured's relation converts to 2.
        assertEquals(Integer.valueOf(2), insured.get(1).toCustomer().getRelationWith());

        // A copy copies every risk, the rider without business rules too.
        InsuredEntity copy = new InsuredEntity(insured.get(0));
        // The copy's main risk has its own `businessConfig`, equal in value: its
        // `proposal_maxInsured` is 3.
        assertNotSame(main.businessConfig, copy.risk.get(0).businessConfig);
        assertEquals(3, copy.risk.get(0).businessConfig.proposal_maxInsured);
        // A null `businessConfig` stays null in the copy.
        assertNull(copy.risk.get(1).businessConfig);

        // The products as the draft's: its brand and the acceptance limits on each.
        List<InsuranceEntity> risks = draft.getProposalRisks();
        assertEquals(101, risks.get(1).brandId);
        // The acceptance age limit stays a string, "60".
        assertEquals("60", risks.get(0).accMaxAge);
        // The first insured from `getProposalFirstInsured` carries no risk list.
        assertNull(draft.getProposalFirstInsured().risk);

        ProposalEntity proposal = new ProposalEntity();
        proposal.applicant = draft.getProposalApplicant();
        proposal.insured = insured;
        // The main risk's product id, 2001, is read through the insured's first risk.
        assertEquals(2001, proposal.getMainRiskProductId());
        ProposalEntity other = new ProposalEntity(proposal);
        // The copy starts out equal to the proposal.
        assertTrue(proposal.equals(other));
        // Changing the copy's applicant name makes the two unequal, so the applicant was copied
        // rather than shared.
        other.applicant.name = "李四";
        assertFalse(proposal.equals(other));
        // Editing the copy's insured and risks leaves the proposal's own as they were.
        other.insured.get(0).name = "王五";
        other.insured.get(0).risk.get(0).productId = 0;
        // The proposal keeps its own insured name and main product, so the copy holds separate
        // insured and risk objects.
        assertEquals("张三", proposal.insured.get(0).name);
        assertEquals(2001, proposal.getMainRiskProductId());
    }

    @Test
    public void aDraftWithAnInsuredWithoutRisksOrANullRiskStillConverts() {
        ResponseDraft.InsuredBean.RiskBean risk = new ResponseDraft.InsuredBean.RiskBean();
        risk.setProductId(2001);
        ResponseDraft.InsuredBean first = new ResponseDraft.InsuredBean();
        first.setProfession("1");
        first.setRelation("1");
        // A risk list holding a null followed by one risk.
        first.setRisk(Arrays.asList(null, risk));
        ResponseDraft.InsuredBean second = new ResponseDraft.InsuredBean();
        second.setProfession("1");
        // `second` gets no risk list at all.
        second.setRelation("2");
        ResponseDraft draft = new ResponseDraft();
        draft.setInsured(Arrays.asList(first, second));

        List<InsuredEntity> insured = draft.getProposalAllInsured();
        // The null risk is skipped, leaving only product 2001.
        assertEquals(1, insured.get(0).risk.size());
        assertEquals(2001, insured.get(0).risk.get(0).productId);
        // An insured with no risk list converts to an empty list, not null.
        assertTrue(insured.get(1).risk.isEmpty());
    }
}
