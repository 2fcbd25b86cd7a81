/*
 * Renders one CustomerDynamicJson activity entry that carries a proposal. bind fills the time, an
 * optional date and the content rendered by ActionRenderer, and update forwards its first argument
 * to bind. A click anywhere on the row previews the proposal stored by the last bind.
 */
package app.customer.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.customer.net.json.CustomerDynamicJson;
import com.calvivik.m.proposal_v2.utils.ProposalUtils;
import com.calvivik.m.utils.ConfigData;

import app.download.util.ActionRenderer;
import app.download.util.DateUtils;
import app.main.core.ui.list.base.BaseItemView;

public class ProposalSendItemView extends BaseItemView implements View.OnClickListener, ItemBinder {

    public TextView timeView;
    public TextView dateView;
    public TextView contentView;
    public CustomerDynamicJson dynamicJson;

    public ProposalSendItemView(Context context) {
        this(context, null);
    }


    public ProposalSendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProposalSendItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.view_interaction_item_proposal_send, this);
        timeView = (TextView) findViewById(R.id.tv_time);
        dateView = (TextView) findViewById(R.id.tv_date);
        contentView = (TextView) findViewById(R.id.tv_content);

        // The whole row is the only click target, so onClick always goes to previewProposal.
        setOnClickListener(this);
    }


    @Override
    public void update(Object... args) {
        bind(args[0]);
    }


    @Override
    public void bind(Object object) {
        // Other object types are ignored, and the previous binding stays.
        if (object instanceof CustomerDynamicJson) {
            dynamicJson = (CustomerDynamicJson) object;
            try {
                Time t = new Time(Time.getCurrentTimezone());
                // activeTime is converted by DateUtils.toMillis and read in the device time zone.
                // Only minutes are padded, so hour 9, minute 5 gives "9:05".
                t.set(DateUtils.toMillis(dynamicJson.activeTime));
                String minuteStr = t.minute + "";
                String timeString = t.hour + ":" + (minuteStr.length() < 2 ? ("0" + t.minute) : t.minute);
                timeView.setText(timeString);

                // A null showDate counts as false and clears the date label. Otherwise Time.month,
                // counted from 0, is shifted by one, and weekDay 0 to 6 indexes the day labels.
                if (dynamicJson.showDate != null && dynamicJson.showDate) {
                    String dataString = (t.month + 1) + "-" + t.monthDay + " " + ConfigData.WEEKSTRS[t.weekDay];
                    dateView.setText(dataString);
                } else {
                    dateView.setText("");
                }
                bindContent(dynamicJson, dynamicJson.activeType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        previewProposal();
    }


    public final void previewProposal() {
        // A preview needs a non-empty proposalId and a proposalUrl; otherwise the click does
        // nothing.
        if (dynamicJson != null && dynamicJson.objectFromActiveJson != null && dynamicJson.objectFromActiveJson.proposalId != null
                && !TextUtils.isEmpty(dynamicJson.objectFromActiveJson.proposalId) && dynamicJson.objectFromActiveJson.proposalUrl != null) {
            ProposalUtils.previewProposalWithPostFlag(getContext(), dynamicJson.objectFromActiveJson.proposalId, dynamicJson.objectFromActiveJson.proposalName, dynamicJson.objectFromActiveJson.proposalUrl);
        }
    }


    public final void bindContent(CustomerDynamicJson json, int activeType) {
        // Link spans in the content are always tappable here.
        contentView.setMovementMethod(new LinkMovementMethod());
        ActionRenderer.renderDynamic(getContext(), json, activeType, contentView);
    }
}
