/*
 * Lists the agent's proposals, fetched once in onCreate through ProposalApi.getProposalTapById
 * with this activity passed as the LifecycleHost. The fetched items are kept in proposals in the
 * same order as the adapter's rows, so a tap finds its item by position. A tap fetches that
 * proposal's draft and shows a summary dialog; the dialog's view button copies the tapped item
 * into a ProposalListItem and opens it through ProposalUtils. The single menu action starts
 * ActProposalProducts, and a failure of either request is shown only as a toast of its message.
 */
package com.calvivik.m.proposal_v2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.data.bean.ProposalListItem;
import com.calvivik.m.proposal_v2.bean.ApplicantEntity;
import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.bean.InsuredEntity;
import com.calvivik.m.proposal_v2.dao.ProposalApi;
import com.calvivik.m.proposal_v2.dao.response.ResponseDraft;
import com.calvivik.m.proposal_v2.dao.response.ResponseProposalTap;
import com.calvivik.m.proposal_v2.retrofit.OnResponseListener;
import com.calvivik.m.proposal_v2.retrofit.ResponseError;
import com.calvivik.m.proposal_v2.retrofit.ResponsePage;
import com.calvivik.m.proposal_v2.utils.ProposalUtils;
import com.chenganda.cms.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.base.view.lifecycle.LifecycleHost;
import app.core.base.ui.BaseActivity;
import app.download.util.CommonUtils;

/**
 * The agent's proposals. A tap opens the proposal's draft: who it is for and its products, with
 * the proposal's page one tap further; the 新建计划书 action opens the product picker.
 */
public class ActProposalList extends BaseActivity implements LifecycleHost {
    public ListView listView;
    /**
     * Matches the adapter's rows index for index, and the click listener reads it by position, so
     * it must always be refilled together with the adapter, as showProposals does.
     */
    public final List<ResponseProposalTap> proposals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.proposal_list_title);
        listView = new ListView(this);
        setContentView(listView);
        TextView empty = new TextView(this);
        empty.setText(R.string.proposal_list_empty);
        ((ViewGroup) listView.getParent()).addView(empty);
        listView.setEmptyView(empty);
        listView.setOnItemClickListener((parent, view, position, id) -> openDraft(proposals.get(position)));
        ProposalApi.getInstance(getApplicationContext()).getProposalTapById(null, new OnResponseListener<List<ResponseProposalTap>>() {
            @Override
            public void onSuccess(List<ResponseProposalTap> data, ResponsePage page) {
                showProposals(data);
            }

            @Override
            public void onFailure(ResponseError error) {
                CommonUtils.showShortToast(ActProposalList.this, error.message);
            }
        }, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the id that onOptionsItemSelected checks; SHOW_AS_ACTION_ALWAYS keeps the
        // action in the bar instead of the overflow menu.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.proposal_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other id, such as the home button, is left to the base class.
        if (item.getItemId() != Menu.FIRST) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, ActProposalProducts.class));
        return true;
    }

    private void showProposals(List<ResponseProposalTap> data) {
        // Clearing first keeps proposals in step with the new adapter when data arrives again.
        proposals.clear();
        List<String> rows = new ArrayList<>();
        for (ResponseProposalTap tap : data) {
            proposals.add(tap);
            // Status 0 picks the draft row format and any other status picks the plain one; both
            // take the proposal name first, then the applicant name.
            rows.add(getString(tap.status == 0 ? R.string.proposal_row_draft : R.string.proposal_row, tap.proposalName, tap.applicantName));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    public void openDraft(ResponseProposalTap tap) {
        // The draft is looked up by pickNum. The tap is captured so that the dialog can still open
        // the list item's own URLs.
        ProposalApi.getInstance(getApplicationContext()).getProposalDraft(tap.pickNum, new OnResponseListener<ResponseDraft>() {
            @Override
            public void onSuccess(ResponseDraft draft, ResponsePage page) {
                showDraft(tap, draft);
            }

            @Override
            public void onFailure(ResponseError error) {
                CommonUtils.showShortToast(ActProposalList.this, error.message);
            }
        }, this);
    }

    /**
     * Builds the summary from the draft: the applicant's name (empty when there is no applicant),
     * the insured names and the product names each joined with 、, and the total premium. A null
     * insured or product list gives an empty join; insured A and B give "A、B".
     */
    private void showDraft(ResponseProposalTap tap, ResponseDraft draft) {
        ApplicantEntity applicant = draft.getProposalApplicant();
        List<String> insured = new ArrayList<>();
        if (draft.getProposalAllInsured() != null) {
            for (InsuredEntity entity : draft.getProposalAllInsured()) {
                insured.add(entity.name);
            }
        }
        List<String> products = new ArrayList<>();
        if (draft.getProposalRisks() != null) {
            for (InsuranceEntity entity : draft.getProposalRisks()) {
                products.add(entity.productName);
            }
        }
        EBTDialog dialog = new EBTDialog();
        dialog.setTitle(draft.getProposalName());
        dialog.setMessage(getString(R.string.proposal_draft_summary, applicant == null ? "" : applicant.name,
                TextUtils.join("、", insured), TextUtils.join("、", products), draft.getTotalPremium()));
        dialog.setLeftButton(getString(R.string.proposal_draft_close), null);
        // Dismisses first, then copies the tapped item's fields, not the draft's.
        // gotoItemFromProposalList therefore opens viewUrl when it is non-empty and previewUrl
        // otherwise.
        dialog.setRightButton(getString(R.string.proposal_draft_view), v -> {
            dialog.dismiss();
            ProposalListItem item = new ProposalListItem();
            item.status = tap.status;
            item.pickNum = tap.pickNum;
            item.applicantName = tap.applicantName;
            item.proposalName = tap.proposalName;
            item.previewUrl = tap.previewUrl;
            item.viewUrl = tap.viewUrl;
            ProposalUtils.gotoItemFromProposalList(this, item);
        });
        dialog.show(getSupportFragmentManager(), "draft");
    }
}
