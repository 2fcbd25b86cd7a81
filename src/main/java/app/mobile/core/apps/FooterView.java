package app.mobile.core.apps;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.chenganda.cms.R;

import app.main.core.ui.list.base.BaseItemView;

/** The first row of the apps grid, across the whole row: more apps are on the way. */
public class FooterView extends BaseItemView {
    public FooterView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.apps_footer);
        text.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.apps_footer_padding);
        text.setPadding(0, padding, 0, padding);
        addView(text);
    }

    @Override
    public void update(Object... args) {
    }
}
