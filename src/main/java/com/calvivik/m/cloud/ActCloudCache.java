/*
 * Screen with two tabs, each backed by its own fragment: DownloadedFragment at position 0 and
 * DownloadingFragment at position 1. It also has an edit mode with select-all and delete actions.
 * init builds the pager and tabs. The adapter records the live fragment for each page, and the
 * edit, select-all and delete actions go only to the fragment of the current page. Any page switch
 * leaves edit mode and resets the bottom bar and the button text.
 */
package com.calvivik.m.cloud;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chenganda.cms.R;

import app.core.base.ui.BaseActivity;
import base.common.core.lib.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActCloudCache extends BaseActivity {
    @BindView(R.id.btn_cancel)
    public FrameLayout btnCancel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.sliding_tab_layout)
    public XTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;
    @BindView(R.id.tv_select_all)
    public TextView tv_select_all;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    @BindView(R.id.bottom_view)
    public LinearLayout bottom_view;

    private String[] titles;

    private DownloadedFragment downloadedFragment;
    private DownloadingFragment downloadingFragment;
    /**
     * True while the bottom action bar is shown; the edit button flips it, and every page change
     * resets it to false.
     */
    private boolean isEdit;
    private Context mContext;

    /**
     * instantiateItem stores each page's fragment, new or restored after recreation, in the
     * activity's fields so the edit actions can reach them.
     */
    public class MPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The tab titles. Their count sets the page count, and every position except 0 gets the
         * second fragment type.
         */
        private List<String> list;

        public MPagerAdapter(FragmentManager supportFragmentManager, Context context, List<String> list) {
            super(supportFragmentManager);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * The manager calls this only when it holds no saved fragment for the position;
         * instantiateItem below also records restored fragments.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                downloadedFragment = DownloadedFragment.newInstance();
                return downloadedFragment;
            } else {
                downloadingFragment = DownloadingFragment.newInstance();
                return downloadingFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                downloadedFragment = (DownloadedFragment) fragment;
            } else {
                downloadingFragment = (DownloadingFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

    /**
     * Applies isEdit to the bottom bar and the button text, then passes it only to the fragment on
     * the current page.
     */
    private void changeViewState() {
        if (isEdit) {
            bottom_view.setVisibility(View.VISIBLE);
            btnEdit.setText("取消");
        } else {
            bottom_view.setVisibility(View.GONE);
            btnEdit.setText("编辑");
        }

        if (mVpContent.getCurrentItem() == 0) {
            downloadedFragment.toggleEdit(isEdit);
        } else {
            downloadingFragment.toggleEdit(isEdit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.act_cache);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void changePageTitle(int position, String title) {
        // The position must name an existing tab, which is 0 or 1 after init.
        mSlidingTabLayout.getTabAt(position).setText(title);
    }

    @Override
    public void init() {
        super.init();
        List<String> datas = new ArrayList<>();
        // Two titles give two pages. The order matters because position 0 maps to
        // DownloadedFragment.
        datas.add("已缓存");
        datas.add("缓存中");
        mVpContent.setAdapter(new MPagerAdapter(getSupportFragmentManager(), mContext, datas));
        // The tab labels come from getPageTitle, so they are the titles in the list above.
        mSlidingTabLayout.setupWithViewPager(mVpContent);

        // A limit of 2 keeps both pages alive, so the stored fragment fields stay usable across
        // switches.
        mVpContent.setOffscreenPageLimit(2);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AppLogger.e(position + "=============================");
                // Leaving edit mode here also calls toggleEdit(false) on the fragment of the newly
                // selected page.
                isEdit = false;
                changeViewState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_edit, R.id.tv_select_all, R.id.tv_delete, R.id.sliding_tab_layout, R.id.vp_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_edit:
                // The button toggles: the first tap shows the bar and labels the button "取消", and
                // the second tap hides the bar and labels it "编辑".
                isEdit = !isEdit;
                changeViewState();
                break;
            case R.id.tv_select_all:
                //全选
                if (mVpContent.getCurrentItem() == 0) {
                    downloadedFragment.selectAll();
                } else {
                    downloadingFragment.selectAll();
                }
                break;
            case R.id.tv_delete:
                if (mVpContent.getCurrentItem() == 0) {
                    downloadedFragment.delete();
                } else {
                    downloadingFragment.delete();
                }
                break;
            default:
                break;
        }
    }
}
