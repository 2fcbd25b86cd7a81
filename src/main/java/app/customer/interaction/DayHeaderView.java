/*
 * Shows a month heading, the year followed by the month, for a millisecond timestamp passed to
 * update.
 */
package app.customer.interaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.chenganda.cms.R;

import java.util.Calendar;

import app.main.core.ui.list.base.BaseItemView;

public class DayHeaderView extends BaseItemView {

    public TextView titleView;

    /**
     * The type argument is not used; the view is built the same way as from XML with no
     * attributes.
     */
    public DayHeaderView(Context context, int type) {
        this(context, null);
    }


    public DayHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DayHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_4homepage_day_view, this);
        titleView = (TextView) findViewById(R.id.tx_time);
    }

    @Override
    public void update(Object... objects) {
        // objects[0] must be a boxed Long; anything else, or null, throws, and nothing here
        // catches it.
        long time = (long) objects[0];
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // Calendar.MONTH counts from 0, so January (0) is shown as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        titleView.setText(year + "年" + month + "月");
    }
}
