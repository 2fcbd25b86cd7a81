/*
 * Renders one customer interaction record as a list row. update stores the CustomerInteractionV2,
 * fills the time and date labels from its update time, sets the category mark icon, and then has
 * ActionRenderer write the record into the text view. renderContent reads the linkEnabled flag
 * that setClickable sets, so the flag has to be set before update to affect that render.
 */
package app.customer.interaction;

import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.customer.db.CustomerInteractionV2;
import com.calvivik.m.customer.ui.ActivityCustomerAll;
import com.calvivik.m.utils.ConfigData;

import app.download.util.ActionRenderer;
import app.main.core.ui.list.base.BaseItemView;

public class CustomerActionItemView extends BaseItemView implements View.OnClickListener {

    public boolean linkEnabled = false;
    public TextView timeLabelView;
    public TextView dateLabelView;
    public TextView actContainerView;
    public ImageView markView;

    public CustomerInteractionV2 interaction;

    public CustomerActionItemView(Context context) {
        this(context, null);
    }


    public CustomerActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomerActionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_action_item_customer, this);
        actContainerView = (TextView) findViewById(R.id.act_container);
        timeLabelView = (TextView) findViewById(R.id.time_label);
        dateLabelView = (TextView) findViewById(R.id.date_label);
        markView = (ImageView) findViewById(R.id.action_mark);
    }


    /**
     * The movement method is set before rendering: LinkMovementMethod makes link spans in the text
     * respond to taps, and null clears one left from an earlier bind.
     */
    public final void renderContent(CustomerInteractionV2 interaction, int type) {
        if (linkEnabled) {
            actContainerView.setMovementMethod(new LinkMovementMethod());
        } else {
            actContainerView.setMovementMethod(null);
        }
        ActionRenderer.renderInteraction(getContext(), interaction, type, null, actContainerView);
    }


    @Override
    public void onClick(View v) {
        // A tap with no bound record or no customer uuid does nothing.
        if (interaction == null || interaction.getCustomerUuid() == null) {
            return;
        }

        // The context is later cast to MainActivity, so this view must be hosted by one for the
        // tap to work.
        Intent intent = new Intent(getContext(), ActivityCustomerAll.class);
        intent.putExtra("customer_detail", "customer_detail_edit");
        intent.putExtra("customerUuid", interaction.getCustomerUuid());

        ((MainActivity) getContext()).startActivity(intent);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setClickable(boolean clickable) {
        // The View implementation is not called, so only the link flag changes; it takes effect at
        // the next renderContent.
        this.linkEnabled = clickable;
    }


    @Override
    public void update(Object... args) {
        try {
            interaction = (CustomerInteractionV2) args[0];
            Time t = new Time(Time.getCurrentTimezone());
            // updateTime is taken as seconds and scaled to milliseconds, then read in the device's
            // current time zone.
            t.set(interaction.getUpdateTime() * 1000L);
            String minuteStr = t.minute + "";
            // Minutes are zero padded and hours are not: hour 9, minute 5 gives "9:05".
            String timeString = t.hour + ":" + (minuteStr.length() < 2 ? ("0" + t.minute) : t.minute);
            timeLabelView.setText(timeString);
            // Time.month counts from 0, so it is shifted by one; weekDay, 0 to 6 starting on
            // Sunday, indexes the day labels.
            String dateString = (t.month + 1) + "-" + t.monthDay + " " + ConfigData.WEEKSTRS[t.weekDay];
            dateLabelView.setText(dateString);
            int iconId = ActionRenderer.getMarkIcon(interaction.getCategory());
            // An icon id of 0 means no icon, and markView keeps its current image.
            if (iconId != 0) {
                markView.setImageResource(iconId);
            }
            renderContent(interaction, interaction.getCategory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
