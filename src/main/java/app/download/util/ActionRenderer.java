/*
 * Builds each timeline sentence in a SpannableStringBuilder, attaching a span through append to
 * just the name, policy number, proposal title or link text. Interactions are worded by type.
 * Proposal messages take their text from a ProposalMessageModel payload. Customer dynamics pick
 * send or view wording by activeType. Missing names and titles become empty text through nonNull.
 */
package app.download.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvivik.m.Message.ProposalMessageModel;
import com.calvivik.m.customer.db.CustomerInteractionV2;
import com.calvivik.m.customer.net.json.CustomerDynamicJson;
import com.chenganda.cms.R;

import java.util.Map;

/**
 * Writes the timeline's sentences: who did what to which customer, with the customer's name,
 * policy number or proposal as tappable spans (TimelineClickSpan, PolicyLinkSpan), and maps
 * each category to its mark icon.
 */
public class ActionRenderer {
    /**
     * Codes shared by getMarkIcon and renderInteraction. 5 is not among them, so it gets no icon
     * and the description fallback.
     */
    public static final int CUSTOMER = 1;
    public static final int NOTE = 2;
    public static final int POLICY = 3;
    public static final int PROPOSAL = 4;
    public static final int TRACE = 6;
    public static final int ATTACHMENT = 7;

    /** The mark of a category; 0 when it has none. */
    public static int getMarkIcon(int category) {
        switch (category) {
            case CUSTOMER:
                return R.drawable.action_mark_customer;
            case NOTE:
                return R.drawable.action_mark_note;
            case POLICY:
                return R.drawable.action_mark_policy;
            case PROPOSAL:
                return R.drawable.action_mark_response_proposal;
            case TRACE:
                return R.drawable.action_mark_trace;
            case ATTACHMENT:
                return R.drawable.action_mark_attachment;
            default:
                // 0 is never a valid drawable id, so callers can test for it before setting an
                // icon.
                return 0;
        }
    }

    /**
     * The sentence of an interaction of the given type; a proposal message (type 4) comes as the
     * payload instead. A policy's number is read from the interaction's description (JSON
     * {"policyNo": ...}); an unknown type shows the description as it is.
     */
    public static void renderInteraction(Context context, CustomerInteractionV2 interaction, int type, Object payload, TextView view) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Proposal messages are handled first and return early because only the payload is read.
        // The payload must be a ProposalMessageModel or the cast fails.
        if (type == PROPOSAL) {
            ProposalMessageModel proposal = (ProposalMessageModel) payload;
            // This span carries no customer uuid; it gets the proposal through setPayload instead.
            TimelineClickSpan span = new TimelineClickSpan(context, PROPOSAL, null);
            span.setPayload(proposal);
            text.append(nonNull(proposal.getCustomerName())).append(" 查看了保险方案 ");
            // Only the bracketed title is tappable: in "name 查看了保险方案 《title》" the span covers
            // 《title》.
            append(text, "《" + nonNull(proposal.getProposalName()) + "》", span);
            view.setText(text);
            return;
        }
        // Read once and shared by the spans below.
        String uuid = interaction.getCustomerUuid();
        String name = nonNull(interaction.getCustomerName());
        switch (type) {
            case CUSTOMER:
                text.append("新建了客户 ");
                append(text, name, new TimelineClickSpan(context, type, uuid));
                break;
            case NOTE:
                text.append("为 ");
                append(text, name, new TimelineClickSpan(context, type, uuid));
                text.append(" 写了一条笔记");
                break;
            case POLICY:
                text.append("为 ");
                append(text, name, new TimelineClickSpan(context, type, uuid));
                text.append(" 录入了保单 ");
                String policyNo = policyNoOf(interaction.getDescription());
                // The policy number gets its own span, separate from the customer's name span.
                append(text, policyNo, new PolicyLinkSpan(context, 1, policyNo, interaction));
                break;
            case TRACE:
                // In a trace sentence, the name opens the customer (CUSTOMER type) and the closing
                // link opens the trace, so the two spans carry different types.
                append(text, name, new TimelineClickSpan(context, CUSTOMER, uuid));
                text.append(" 浏览了您分享的内容 ");
                // A single space carries the image span, so the icon sits inline just before the
                // link text.
                append(text, " ", new CenteredImageSpan(context, R.drawable.action_mark_trace));
                append(text, "查看轨迹", new TimelineClickSpan(context, type, uuid));
                break;
            case ATTACHMENT:
                text.append("为 ");
                append(text, name, new TimelineClickSpan(context, type, uuid));
                text.append(" 上传了附件");
                break;
            default:
                text.append(nonNull(interaction.getDescription()));
        }
        view.setText(text);
    }

    /** The sentence of a customer dynamic: a proposal sent to (1) or read by (2) the customer. */
    public static void renderDynamic(Context context, CustomerDynamicJson json, int activeType, TextView view) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Built once and used in whichever wording applies.
        TimelineClickSpan customer = new TimelineClickSpan(context, CUSTOMER, json.customerId);
        // A missing active object gives empty brackets, 《》.
        String proposal = "《" + (json.objectFromActiveJson == null ? "" : nonNull(json.objectFromActiveJson.proposalName)) + "》";
        // Any activeType other than TYPE_PROPOSAL_SEND takes the viewed wording.
        if (activeType == CustomerDynamicJson.TYPE_PROPOSAL_SEND) {
            text.append("向 ");
            append(text, nonNull(json.customerName), customer);
            text.append(" 发送了方案").append(proposal);
        } else {
            append(text, nonNull(json.customerName), customer);
            text.append(" 查看了方案").append(proposal);
        }
        view.setText(text);
    }

    private static String policyNoOf(String description) {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        // Parsed as a generic map; an empty description, a missing policyNo or a null value all
        // give an empty string.
        Map<?, ?> map = JsonUtils.fromJson(description, Map.class);
        return map == null || map.get("policyNo") == null ? "" : String.valueOf(map.get("policyNo"));
    }

    private static void append(SpannableStringBuilder text, String part, Object span) {
        // start is taken before appending, so the span covers exactly the new part: with text
        // length 5 and part "abc", it runs from 5 to 8.
        int start = text.length();
        text.append(part);
        // Exclusive at both ends, so text appended right after the part does not join its span.
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
