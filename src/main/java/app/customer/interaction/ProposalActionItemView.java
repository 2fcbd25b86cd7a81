/*
 * Renders, as a list row, a notice that a customer viewed a proposal. update stores the
 * ProposalMessageModel and fills the time labels. It builds the notice text from the customer
 * name, the time and the proposal name, writes that text back into the model with setContent, and
 * shows it in a tappable content area. renderContent then has ActionRenderer render the same
 * model. A tap marks the model read, hides the unread marker and opens the trace URL in a web
 * page.
 */
package app.customer.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.Message.ProposalMessageModel;
import com.calvivik.m.utils.ConfigData;

import app.download.util.ActionRenderer;
import app.download.util.DateUtils;
import base.common.core.ui.web.TraceLauncher;
import app.main.core.ui.list.base.BaseItemView;

public class ProposalActionItemView extends BaseItemView implements View.OnClickListener {

    /**
     * Defaults to false; it changes only through setClickable and is read in renderContent.
     */
    public boolean linkEnabled;
    public TextView timeLabelView;
    public TextView dateLabelView;
    public TextView actContainerView;
    public ImageView markView;
    public LinearLayout contentContainer;
    public TextView contentDesView;
    public ImageView readStatusView;
    public ProposalMessageModel proposal;


    public ProposalActionItemView(Context context) {
        this(context, null);
    }


    public ProposalActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProposalActionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_action_item_proposal, this);
        actContainerView = (TextView) findViewById(R.id.act_container);
        timeLabelView = (TextView) findViewById(R.id.time_label);
        dateLabelView = (TextView) findViewById(R.id.date_label);
        markView = (ImageView) findViewById(R.id.action_mark);
        contentContainer = (LinearLayout) findViewById(R.id.content_container);
        contentDesView = (TextView) findViewById(R.id.content_des);
        readStatusView = (ImageView) findViewById(R.id.read_status);
        // The unread marker starts hidden; update shows it for unread proposals.
        readStatusView.setVisibility(View.GONE);
    }


    /**
     * Unlike the other item views, this one renders the text before setting the movement method.
     * LinkMovementMethod makes link spans tappable, and null clears one left from an earlier bind.
     */
    public final void renderContent(ProposalMessageModel proposal) {
        ActionRenderer.renderInteraction(getContext(), null, ActionRenderer.PROPOSAL,
                proposal, actContainerView);

        if (linkEnabled) {
            actContainerView.setMovementMethod(new LinkMovementMethod());
        } else {
            actContainerView.setMovementMethod(null);
        }
    }


    @Override
    public void onClick(View v) {
        // With no model or no trace URL there is nothing to open, and the read state stays
        // unchanged.
        if (proposal == null || proposal.getTraceURL() == null) {
            return;
        }

        // The read flag is stored on the model itself, so a later update with the same model keeps
        // the marker hidden.
        proposal.setRead(true);
        readStatusView.setVisibility(View.GONE);
        TraceLauncher.openWeb(getContext(),
                false,
                "轨迹查看",
                proposal.getTraceURL(),
                false,
                true
        );
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setClickable(boolean clickable) {
        this.linkEnabled = clickable;
    }


    @Override
    public void update(Object... args) {
        try {
            proposal = (ProposalMessageModel) args[0];
            // The mark icon is the same fixed drawable for every proposal row, with no lookup by
            // category.
            markView.setImageResource(R.drawable.action_mark_response_proposal);
            // Without updateTime the time labels are cleared and the message names no time.
            timeLabelView.setText("");
            dateLabelView.setText("");
            // updateTime is a nullable value in seconds. When present, it is scaled to
            // milliseconds and shown with unpadded hours and two-digit minutes; for example, hour
            // 9, minute 5 gives "9:05".
            if (proposal.getUpdateTime() != null) {
                Time t = new Time(Time.getCurrentTimezone());
                t.set(proposal.getUpdateTime() * 1000L);
                String minuteStr = t.minute + "";
                String timeString = t.hour + ":" + (minuteStr.length() < 2 ? ("0" + t.minute) : t.minute);
                timeLabelView.setText(timeString);
                String dateString = (t.month + 1) + "-" + t.monthDay + " " + ConfigData.WEEKSTRS[t.weekDay];
                dateLabelView.setText(dateString);
            }
            // The notice is a fixed greeting, then the customer name (or nothing when it is
            // empty), then the formatted time only when updateTime is set, then the proposal name.
            StringBuffer buffer = new StringBuffer();
            buffer.append("尊敬的客户，您的准客户");
            buffer.append(TextUtils.isEmpty(proposal.getCustomerName()) ? "" : proposal.getCustomerName());
            if (proposal.getUpdateTime() != null) {
                buffer.append("在");
                buffer.append(DateUtils.formatDateTime(proposal.getUpdateTime() * 1000L));
            }
            buffer.append("，查看了保险方案").append(proposal.getProposalName());
            proposal.setContent(buffer.toString());

            if (!TextUtils.isEmpty(proposal.getContent())) {
                contentContainer.setVisibility(View.VISIBLE);
                contentContainer.setOnClickListener(this);
                contentDesView.setText(proposal.getContent());
            } else {
                contentContainer.setVisibility(View.GONE);
            }
            renderContent(proposal);

            // Unread proposals show the marker; read ones keep it hidden.
            if (proposal.isRead()) {
                readStatusView.setVisibility(View.GONE);
            } else {
                readStatusView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
