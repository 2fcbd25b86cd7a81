/*
 * Fetches the policies from the customer API for the customerId extra off the main thread, then
 * shows them in a two-line ListView with an empty-state hint. The click listener and the adapter
 * both read the policies field, so tapping row n opens the link for the same policy drawn in row
 * n. Errors go to ErrorHandler, and the list then stays without an adapter.
 */
package com.calvivik.m.customer.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.m.customer.entity.PolicyBean;
import com.chenganda.cms.R;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.ui.BaseActivity;
import app.download.util.PolicyLinkSpan;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The policies of the customer in extra customerId, or of all customers without it: product and
 * number, insurer, status, pay mode and premium; a tap opens the policy's page.
 */
public class ActivityCustomerPolicy extends BaseActivity {
    public ListView listView;
    /**
     * This field is empty until show replaces it; no rows, and so no clicks, exist before then.
     */
    public List<PolicyBean> policies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        setTitle("客户保单");
        findViewById(R.id.rv).setVisibility(View.GONE);
        listView = findViewById(R.id.list);
        listView.setVisibility(View.VISIBLE);
        // The click builds a PolicyLinkSpan for the tapped policy and triggers it at once with the
        // clicked row as its view.
        listView.setOnItemClickListener((parent, view, position, id) ->
                new PolicyLinkSpan(this, 1, policies.get(position).getPolicyNo(), policies.get(position)).onClick(view));
        ApiManager.getCustomerApi().getPolicies(getIntent().getStringExtra("customerId"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> show(result.getData()), e -> ErrorHandler.handleError(this, e));
    }

    private void show(List<PolicyBean> list) {
        // Null data is treated as no policies, so the empty hint shows and isEmpty below cannot
        // fail.
        policies = list == null ? new ArrayList<>() : list;
        // Passing text1 lets super.getView find a TextView and fill it with the item's toString;
        // both lines are overwritten right after.
        listView.setAdapter(new ArrayAdapter<PolicyBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1, policies) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                PolicyBean policy = getItem(position);
                // The status is set from its code and value before getStatus is read below, so
                // this call must stay ahead of the text2 line.
                policy.setPolicyStatus(policy.getPolicyStatusCode(), policy.getPolicyStatusValue());
                ((TextView) row.findViewById(android.R.id.text1)).setText(
                        (policy.getRisk() == null ? "" : policy.getRisk().getName()) + "  " + policy.getPolicyNo());
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        (policy.getCompany() == null ? "" : policy.getCompany().getName() + " · ") + policy.getStatus()
                                + " · " + policy.getPayMode() + " " + policy.getPermium() + "元");
                return row;
            }
        });
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText("暂无保单");
        empty.setVisibility(policies.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
