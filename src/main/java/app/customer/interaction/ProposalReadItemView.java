/*
 * Renders one CustomerDynamicJson activity entry that carries a proposal and a trace link. bind
 * fills the time, an optional date, the trace time label and the content rendered by
 * ActionRenderer; update just forwards its first argument to bind. Taps split by target: the
 * time-span label opens the trace page, and any other click on the row previews the proposal. Both
 * actions read the dynamicJson kept from the last bind.
 */
package app.customer.interaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.customer.net.json.CustomerDynamicJson;
import com.calvivik.m.proposal_v2.utils.ProposalUtils;
import com.calvivik.m.utils.ConfigData;

import app.download.util.ActionRenderer;
import app.download.util.DateUtils;
import app.main.core.ui.list.base.BaseItemView;
import base.common.core.ui.web.TraceLauncher;

public class ProposalReadItemView extends BaseItemView implements View.OnClickListener, ItemBinder {

    public TextView timeView;
    public TextView dateView;
    public TextView contentView;
    public TextView timeSpanView;
    public CustomerDynamicJson dynamicJson;

    public ProposalReadItemView(Context context) {
        this(context, null);
    }


    public ProposalReadItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProposalReadItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_interaction_item_proposal_read, this);
        timeView = (TextView) findViewById(R.id.tv_time);
        dateView = (TextView) findViewById(R.id.tv_date);
        contentView = (TextView) findViewById(R.id.tv_content);
        timeSpanView = (TextView) findViewById(R.id.tv_time_span);
        // The time-span label and the whole row both use this view as their listener; onClick
        // tells them apart by view id.
        timeSpanView.setOnClickListener(this);

        setOnClickListener(this);
    }


    @Override
    public void update(Object... args) {
        bind(args[0]);
    }


    @Override
    public void bind(Object object) {
        // Objects of any other type are ignored, and the previous binding stays.
        if (object instanceof CustomerDynamicJson) {
            dynamicJson = (CustomerDynamicJson) object;
            try {
                Time t = new Time(Time.getCurrentTimezone());
                // activeTime goes through DateUtils.toMillis and is read in the device time zone.
                // Minutes are padded to two digits and hours are not, so hour 9, minute 5 gives
                // "9:05".
                t.set(DateUtils.toMillis(dynamicJson.activeTime));
                String minuteStr = t.minute + "";
                String timeString = t.hour + ":" + (minuteStr.length() < 2 ? ("0" + t.minute) : t.minute);
                timeView.setText(timeString);

                // showDate is a nullable Boolean; null counts as false and clears the date label.
                if (dynamicJson.showDate != null && dynamicJson.showDate) {
                    // Time.month counts from 0, so it is shifted by one; weekDay 0 to 6 indexes
                    // the day labels.
                    String dataString = (t.month + 1) + "-" + t.monthDay + " " + ConfigData.WEEKSTRS[t.weekDay];
                    dateView.setText(dataString);
                } else {
                    dateView.setText("");
                }
                // Without a traceTime, the span label keeps its previous text.
                if (dynamicJson.objectFromActiveJson != null && dynamicJson.objectFromActiveJson.traceTime != null) {
                    timeSpanView.setText(DateUtils.formatTraceTime(dynamicJson.objectFromActiveJson.traceTime));
                }
                bindContent(dynamicJson, dynamicJson.activeType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_time_span) {
            previewProposal();
        } else {
            openTrace();
        }
    }


    public final void previewProposal() {
        // A preview needs a non-empty proposalId and a proposalUrl; otherwise the tap does
        // nothing.
        if (dynamicJson != null && dynamicJson.objectFromActiveJson != null && dynamicJson.objectFromActiveJson.proposalId != null
                && !TextUtils.isEmpty(dynamicJson.objectFromActiveJson.proposalId) && dynamicJson.objectFromActiveJson.proposalUrl != null) {
            ProposalUtils.previewProposalWithPostFlag(getContext(), dynamicJson.objectFromActiveJson.proposalId, dynamicJson.objectFromActiveJson.proposalName, dynamicJson.objectFromActiveJson.proposalUrl);
        }
    }


    public final void openTrace() {
        // Opens WebBaseActivity in its trace-page mode with a fixed title, the toolbar shown and
        // the trace URL as the link; an empty or null traceUrl makes the tap do nothing.
        if (dynamicJson != null && dynamicJson.objectFromActiveJson != null && !TextUtils.isEmpty(dynamicJson.objectFromActiveJson.traceUrl)
                && dynamicJson.objectFromActiveJson.traceUrl != null) {
            Intent i = new Intent(getContext(), WebBaseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_type_title", "轨迹回放");
            bundle.putInt("web_type_fragment", TraceLauncher.TRACE_PAGE);
            bundle.putBoolean("web_type_hide_toolbar", false);
            bundle.putString("web_type_link", dynamicJson.objectFromActiveJson.traceUrl);
            i.putExtras(bundle);
            getContext().startActivity(i);
        }
    }


    public final void bindContent(CustomerDynamicJson json, int activeType) {
        // Link spans are always tappable here, with no per-row switch.
        contentView.setMovementMethod(new LinkMovementMethod());
        ActionRenderer.renderDynamic(getContext(), json, activeType, contentView);
    }
}
