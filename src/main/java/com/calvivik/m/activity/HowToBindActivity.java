/*
 * A static instruction screen: it shows its layout, sets a light status bar on a white background
 * and a title, and closes when the txt_kown view is tapped.
 */
package com.calvivik.m.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenganda.cms.R;
import com.calvivik.m.widget.statusbar.bar.StateAppBar;

import app.core.base.ui.BaseActivity;

public class HowToBindActivity extends BaseActivity {

    @BindView(R.id.txt_kown)
    public View txt_kown;

    @OnClick(R.id.txt_kown)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_kown:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_howtobind);
        StateAppBar.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.white));
        setTitle("经代公司专属平台工号绑定");
        // Binding comes after setContentView because it looks up views in the activity's content.
        ButterKnife.bind(this);
    }

}
