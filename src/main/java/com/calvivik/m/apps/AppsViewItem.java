/*
 * A grid tile that inflates its layout, shows a module's icon, name and badge count, and reports
 * taps along with its module. update stores the module and refreshes the views. onClick passes
 * that stored module to the listener set by the owning list view.
 */
package com.calvivik.m.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenganda.cms.R;
import com.calvivik.m.apps.response.ModulesBean;
import com.calvivik.m.customer.view.BadgeView;

import app.main.core.ui.list.base.BaseItemView;
import app.shared.core.util.StringUtils;
import app.mobile.core.util.image.ImageLoader;

public class AppsViewItem extends BaseItemView implements View.OnClickListener {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.txt)
    public TextView txt;
    @BindView(R.id.badge_view)
    public BadgeView badgeView;

    public ModulesBean module;

    /**
     * Only this constructor binds the views and registers the tile as its own click listener; the
     * chained constructors just inflate the layout.
     */
    public AppsViewItem(final Context context) {
        this(context, null);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public AppsViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AppsViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(context, R.layout.frg_apps_item, this);
    }

    @Override
    public void update(Object... params) {
        module = (ModulesBean) params[0];
        // An empty icon URL falls back to the local icon id; otherwise the URL is loaded.
        if (StringUtils.isEmpty(module.getIconUrl())) {
            ImageLoader.getInstance().display(img, module.getIconId(), "");
        } else {
            ImageLoader.getInstance().display(img, module.getIconUrl(), "");
        }
        txt.setText(module.getModuleName());
        int count = module.getCount();
        // A count of 0 or less hides the badge but keeps its space (INVISIBLE, not GONE). For
        // example, a count of 3 shows "3".
        if (count>0){
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(count+"");
        }else{
            badgeView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set, and the module passed is null if update has
        // not run yet.
        if (mOnclickListner != null) {
            mOnclickListner.onItemClick(v, module);
        }
    }
}
