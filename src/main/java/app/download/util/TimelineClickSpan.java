/*
 * Non-underlined clickable span for timeline messages. The type set at construction picks what a
 * tap opens: a tab of the customer screen, a proposal preview or the customer's trace view. Each
 * click that completes without an exception is also reported as an analytics event carrying the
 * type.
 */
package app.download.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calvivik.m.Message.ProposalMessageModel;
import com.calvivik.m.customer.ui.ActivityCustomerAll;
import com.calvivik.m.proposal_v2.utils.ProposalUtils;
import com.tendcloud.tenddata.TCAgent;

import base.common.core.lib.util.AppLogger;
import base.common.core.ui.web.TraceLauncher;

/**
 * 时间线消息模型中的点击function 通过构造函数将不同的type初始化
 */
public class TimelineClickSpan extends ClickableSpan {
    public int type;
    public String customerId;
    public Context context;
    public Object payload;


    public TimelineClickSpan(Context context, int type, String customerId) {
        this.type = type;
        this.customerId = customerId;
        this.context = context;

    }


    /**
     * index is sent as VIEW_PAGER_INDEX to choose the starting tab of the customer screen for
     * customerId.
     */
    public void openCustomerDetail(int index) {
        Intent intent = new Intent(context, ActivityCustomerAll.class);
        intent.putExtra("customer_detail", "customer_detail");
        intent.putExtra("customerUuid", customerId);
        intent.putExtra("VIEW_PAGER_INDEX", index);
        context.startActivity(intent);
    }

    public void openTrace() {
        TraceLauncher.open(context, false, "轨迹查看", customerId, false, true);
    }

    /**
     * The only setter for payload. A type 4 span needs a ProposalMessageModel set here before it
     * is clicked.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    @Override
    public void onClick(View widget) {
        try {
            // Type 1 opens tab 0, type 2 tab 3, type 3 tab 2 and type 7 tab 5; type 5 and unknown
            // types open nothing.
            switch (type) {
                case 1:
                    openCustomerDetail(0);
                    break;
                case 2:
                    openCustomerDetail(3);
                    break;
                case 3:
                    openCustomerDetail(2);
                    break;
                case 4:
                    // A null payload, or one of another class, throws here. The catch below logs
                    // it, and no click event is sent.
                    ProposalMessageModel model = (ProposalMessageModel) payload;
                    // Appending "" turns the numeric id into the string the preview call takes.
                    ProposalUtils.previewProposalWithPostFlag(context, model.getID() + "", model.getProposalName(), model.getContentURL());
                    break;
                case 7:
                    openCustomerDetail(5);
                    break;
                case 6:
                    openTrace();
                    break;
                default:
                    break;

            }
            TCAgent.onEvent(context, "timeline_object_click",Integer.toString(type));
        } catch (Exception e) {
            AppLogger.error("clickspan",e);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super sets the link colour and an underline, and only the underline is removed.
        ds.setUnderlineText(false);
    }
}
