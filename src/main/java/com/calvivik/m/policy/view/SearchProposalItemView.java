/*
 * A list row for one found proposal. update stores the item and the optional applicant name in
 * fields, and the click listeners set in the constructor read those fields at tap time, so a tap
 * reports whatever was bound last.
 */
package com.calvivik.m.policy.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvivik.m.data.rxModel.apibean.PolicyProposalItem;
import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

/**
 * A proposal found by the search (update(item, applicantName)): a tap on its content reports
 * (item, applicantName), a tap on import reports (item).
 */
public class SearchProposalItemView extends BaseItemView {
    public View content;
    public TextView name;
    public TextView info;
    public TextView importButton;
    public PolicyProposalItem item;
    public String applicantName;

    public SearchProposalItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_search_proposal_item, this);
        content = findViewById(R.id.ll_content);
        name = findViewById(R.id.tv_name);
        info = findViewById(R.id.tv_info);
        importButton = findViewById(R.id.tv_import);
        content.setOnClickListener(v -> {
            if (mOnclickListner != null) {
                // The view passed in tells the listener which tap it was; only the content tap
                // also carries the applicant name.
                mOnclickListner.onClickView(v, item, applicantName);
            }
        });
        importButton.setOnClickListener(v -> {
            if (mOnclickListner != null) {
                mOnclickListner.onClickView(v, item);
            }
        });
    }

    @Override
    public void update(Object... args) {
        item = (PolicyProposalItem) args[0];
        // The name is optional: update(item) alone sets it to null, so a recycled row never keeps
        // an earlier name.
        applicantName = args.length > 1 ? (String) args[1] : null;
        name.setText(item.getName());
        info.setText(getContext().getString(R.string.search_proposal_info, item.getPremium(), item.getCoverage(), item.getCreateTime()));
    }
}
