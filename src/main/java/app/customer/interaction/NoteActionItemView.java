/*
 * Renders one note interaction as a list row. update runs a fixed chain. bindTime and bindMark
 * fill the labels and icon from the CustomerInteractionV2, and renderContent has ActionRenderer
 * write the record. bindContent then parses the record's JSON description into noteDes, and
 * bindTape builds a tape view for that note. bindTape relies on the noteDes that bindContent has
 * just set, so the two must stay in this order. Taps on the note text pass the note content to the
 * inherited mOnclickListner.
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
import com.calvivik.m.customer.db.CustomerInteractionV2;
import com.calvivik.m.customer.entity.CustomerNoteDes;
import com.calvivik.m.utils.ConfigData;

import app.download.util.ActionRenderer;
import app.download.util.JsonUtils;
import app.note.tape.TapeViewFactory;
import app.main.core.ui.list.base.BaseItemView;

public class NoteActionItemView extends BaseItemView implements View.OnClickListener {

    public boolean linkEnabled = false;
    public TextView timeLabelView;
    public TextView dateLabelView;
    public TextView actContainerView;
    public ImageView markView;
    public TextView contentDesView;
    public LinearLayout tapeContainer;

    public CustomerInteractionV2 interaction;
    /**
     * Parsed from the interaction's description in bindContent and reset to null when the
     * description is empty; bindTape and onClick read it.
     */
    public CustomerNoteDes noteDes;

    public NoteActionItemView(Context context) {
        this(context, null);
    }


    public NoteActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NoteActionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_action_item_note, this);
        actContainerView = (TextView) findViewById(R.id.act_container);
        timeLabelView = (TextView) findViewById(R.id.time_label);
        dateLabelView = (TextView) findViewById(R.id.date_label);
        contentDesView = (TextView) findViewById(R.id.content_des);
        markView = (ImageView) findViewById(R.id.action_mark);
        tapeContainer = (LinearLayout) findViewById(R.id.tape_container);
    }


    /**
     * Shows updateTime, taken as seconds, in the device time zone. Hours are unpadded and minutes
     * padded to two digits, so hour 9, minute 5 gives "9:05". Time.month is shifted from its
     * 0-based value, and weekDay 0 to 6 indexes the day labels.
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
     * An icon id of 0 leaves markView with its current image.
     */
    public void bindMark() {
        int iconId = ActionRenderer.getMarkIcon(interaction.getCategory());
        if (iconId != 0) {
            markView.setImageResource(iconId);
        }
    }


    public void bindTape() {
        if (noteDes == null) {
            return;
        }
        // Old tape views are removed first, so each bind shows at most one tape view.
        tapeContainer.removeAllViews();
        View tapeView = TapeViewFactory.createTapeView(
                getContext(), noteDes.getNoteId(),
                null, null);
        if (tapeView != null) {
            tapeContainer.setVisibility(View.VISIBLE);
            // Margins are raw pixels: 20 on top and 5 at the bottom.
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            para.setMargins(0, 20, 0, 5);
            tapeContainer.addView(tapeView, para);
        }
    }


    public void bindContent() {
        // An empty description hides the text and drops the last note, then returns before any
        // parsing.
        if (TextUtils.isEmpty(interaction.getDescription())) {
            contentDesView.setVisibility(View.GONE);
            noteDes = null;
            return;
        }
        // A null result makes the next line throw; update catches that, and bindTape then does not
        // run.
        noteDes = JsonUtils.fromJson(interaction.getDescription(), CustomerNoteDes.class);
        if (!TextUtils.isEmpty(noteDes.getNoteContent())) {
            contentDesView.setVisibility(View.VISIBLE);
            contentDesView.setText(noteDes.getNoteContent());
            // The click listener is attached only when there is note text to hand over.
            contentDesView.setOnClickListener(this);
        } else {
            contentDesView.setVisibility(View.GONE);
        }
    }


    /**
     * The movement method is set before ActionRenderer renders: LinkMovementMethod lets link spans
     * respond to taps, and null removes one left from an earlier bind.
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
        // The View implementation is not called; only linkEnabled changes, and it applies at the
        // next renderContent.
        this.linkEnabled = clickable;
    }


    @Override
    public void update(Object... args) {
        try {
            interaction = (CustomerInteractionV2) args[0];
            bindTime();
            bindMark();
            renderContent(interaction, interaction.getCategory());
            bindContent();
            bindTape();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The content is checked again because a later bind may have replaced or cleared noteDes.
        if (mOnclickListner != null && noteDes != null && !TextUtils.isEmpty(noteDes.getNoteContent())) {
            mOnclickListner.onContentClick(NoteActionItemView.this, noteDes.getNoteContent());
        }
    }
}
