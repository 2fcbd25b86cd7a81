package com.calvivik.m.proposal_v2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvivik.m.data.bean.ProposalListItem;

import base.common.core.ui.web.TraceLauncher;

/** Opening proposals from lists and timelines. */
public class ProposalUtils {
    /** The proposal's preview page, titled with its name. */
    public static void previewProposalWithPostFlag(Context context, String proposalId, String proposalName, String url) {
        TraceLauncher.launch(context, false, proposalName, url, false, false);
    }

    /** A proposal of a list: its page once made, else its preview. */
    public static void gotoItemFromProposalList(Context context, ProposalListItem item) {
        String url = TextUtils.isEmpty(item.viewUrl) ? item.previewUrl : item.viewUrl;
        previewProposalWithPostFlag(context, item.pickNum, item.proposalName, url);
    }
}
