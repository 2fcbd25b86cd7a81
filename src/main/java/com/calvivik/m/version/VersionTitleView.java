/*
 * Shows one version-log entry as a list item: a title built from the app name and version id, and
 * a formatted release date. The constructor inflates the layout and binds the views before
 * attaching the click listener, because the listener is set on a bound view. update stores the
 * entry. A click on the content area passes that stored entry to the base class's item listener,
 * if one is set. Until update runs, that entry is null.
 */
package com.calvivik.m.version;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenganda.cms.R;
import com.calvivik.m.data.entity.ResVersionLogList;

import app.download.util.DateUtils;
import app.main.core.ui.list.base.BaseItemView;

public class VersionTitleView extends BaseItemView implements View.OnClickListener {
    @BindView(R.id.tvReleaseDate)
    public TextView tvReleaseDate;
    @BindView(R.id.llVersionContent)
    public LinearLayout llVersionContent;
    @BindView(R.id.tvVersionTitle)
    public TextView tvVersionTitle;
    public ResVersionLogList mVersionLog;

    public VersionTitleView(Context context) {
        this(context, null);
    }

    public VersionTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_version_title, this);
        ButterKnife.bind(this);
        llVersionContent.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (null != mOnclickListner) {
            mOnclickListner.onItemClick(view, mVersionLog);
        }
    }

    @Override
    public void update(Object... values) {
        // values[0] must be a ResVersionLogList. Another type throws ClassCastException, and an
        // empty array throws ArrayIndexOutOfBoundsException.
        mVersionLog = (ResVersionLogList) values[0];
        String appName = getResources().getString(R.string.app_name);
        tvVersionTitle.setText(appName + mVersionLog.getVersionId() + "主要更新");
        tvReleaseDate.setText(DateUtils.formatDate(mVersionLog.getReleaseDate(), "yyyy-MM-dd"));
    }

}
