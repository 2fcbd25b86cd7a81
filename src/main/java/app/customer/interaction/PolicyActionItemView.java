/*
 * Renders one policy interaction as a list row. update stores the CustomerInteractionV2, bindTime
 * fills the time and date labels, and the category picks the mark icon. renderContent then has
 * ActionRenderer write the record into the text view, with links active only when setClickable
 * last passed true.
 */
package app.customer.interaction;

import android.content.Context;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.customer.db.CustomerInteractionV2;
import com.calvivik.m.utils.ConfigData;

import app.download.util.ActionRenderer;
import app.main.core.ui.list.base.BaseItemView;

public class PolicyActionItemView extends BaseItemView implements View.OnClickListener {

    public boolean linkEnabled = false;
    public TextView timeLabelView;
    public TextView dateLabelView;
    public TextView actContainerView;
    public ImageView markView;

    public CustomerInteractionV2 interaction;

    public PolicyActionItemView(Context context) {
        this(context, null);
    }


    public PolicyActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PolicyActionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_action_item_policy, this);
        actContainerView = (TextView) findViewById(R.id.act_container);
        timeLabelView = (TextView) findViewById(R.id.time_label);
        dateLabelView = (TextView) findViewById(R.id.date_label);
        markView = (ImageView) findViewById(R.id.action_mark);
    }


    /**
     * updateTime is taken as seconds. Minutes are zero padded and hours are not (hour 9, minute 5
     * gives "9:05"), Time.month is shifted from its 0-based value, and weekDay 0 to 6 indexes the
     * day labels.
     */
    public void bindTime() {
        Time t = new Time(Time.getCurrentTimezone());
        t.set(interaction.getUpdateTime() * 1000L);
        String minuteStr = t.minute + "";
        String timeString = t.hour + ":" + (minuteStr.length() < 2 ? ("0" + t.minute) : t.minute);
        timeLabelView.setText(timeString);
        String dateString = (t.month + 1) + "-" + t.monthDay + " " + ConfigData.WEEKSTRS[t.weekDay];
        dateLabelView.setText(dateString);
    }


    /**
     * The movement method is set before rendering: LinkMovementMethod makes link spans tappable,
     * and null clears one left from an earlier bind.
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
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setClickable(boolean clickable) {
        // Only the link flag changes; the View implementation is not called.
        this.linkEnabled = clickable;
    }


    @Override
    public void update(Object... args) {
        try {
            interaction = (CustomerInteractionV2) args[0];
            bindTime();
            int iconId = ActionRenderer.getMarkIcon(interaction.getCategory());
            // An icon id of 0 leaves markView with its current image.
            if (iconId != 0) {
                markView.setImageResource(iconId);
            }
            renderContent(interaction, interaction.getCategory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
    }
}
