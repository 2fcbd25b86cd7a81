/*
 * A list row that shows one line of text: the constructor inflates the common title layout into
 * the view, and update puts args[0] into it.
 */
package app.policy.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

public class CommonTitleView extends BaseItemView {

    public TextView titleText;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LinearLayout.inflate(context, R.layout.layout_view_common_title, this);
        titleText = (TextView) rootView.findViewById(R.id.txt);
    }

    @Override
    public void update(Object... args) {
        // args must hold at least one element and the first must be a String, or this throws.
        String title= (String) args[0];
        titleText.setText(title);
    }
}
