/*
 * Fills the bottom bar from TAB_TITLES and shows one page per tab in main_content. Each page is
 * created on its first show; after that it is only hidden or shown, so its fragment is kept. The
 * bus delivers events to onEvent between the register at the end of onCreate and the unregister in
 * onDestroy.
 */
package com.calvivik.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.chenganda.cms.R;
import com.calvivik.m.apps.AppsFragment;
import com.calvivik.m.commons.buscomponent.thirtylogin.model.ShareListener;
import com.calvivik.m.fragment.CompanyFragment;
import com.calvivik.m.policy.ActSearchPolicy;
import com.calvivik.m.policy.FrgChooseByBrandNew;
import com.calvivik.m.customer.fragment.CustomerMainFragment;
import com.calvivik.m.policy.bean.EventOpenPolicyUrl;
import com.calvivik.m.view.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.base.ui.BaseActivity;
import common.lib.base.core.AppConfig;
import lib.shared.app.tab.TabItem;

/**
 * Home: the bottom bar's four tabs (customers, products, apps, card), each showing its page. A
 * SwitchBottomTabEvent on the bus switches tabs as a tap does.
 */
public class MainActivity extends BaseActivity {
    public static final String[] TAB_TITLES = {"客户", "产品", "应用", "名片"};
    public BottomBar bottomBar;
    /**
     * One slot per tab index, in TAB_TITLES order, each null until its page is first shown.
     */
    private final Fragment[] pages = new Fragment[TAB_TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.bottom_bar);
        for (String title : TAB_TITLES) {
            bottomBar.addItem(new TabItem(title, R.drawable.tab_icon_selected, R.drawable.tab_icon_normal));
        }
        // A bar tap passes only the new index on; the old index and the item are not used.
        bottomBar.setOnItemClickClickListener((oldIndex, newIndex, tabItem) -> showTab(newIndex));
        showTab(0);
        EventBus.getDefault().register(this);
    }

    /** The brand market's search field opens the policy search. */
    @Subscribe
    public void onEvent(EventOpenPolicyUrl event) {
        startActivity(new Intent(this, ActSearchPolicy.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The page of a tab, made on first show. */
    protected Fragment createPage(int index) {
        // Indexes follow TAB_TITLES: 0 customers, 1 products, 2 apps, 3 card. The default case is
        // never reached from showTab, because pages has exactly four slots.
        switch (index) {
            case 3:
                CompanyFragment card = new CompanyFragment();
                // The card page gets its URL on the instance before the transaction adds it.
                card.url = AppConfig.getBaseUrl() + "card/index";
                return card;
            case 1:
                return new FrgChooseByBrandNew();
            case 0:
                return new CustomerMainFragment();
            case 2:
                return new AppsFragment();
            default:
                return new Fragment();
        }
    }

    public void showTab(int index) {
        setTitle(TAB_TITLES[index]);
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Example: the first showTab(2) after showTab(0) creates and adds page 2, which is
            // visible on being added. It also hides page 0, while slots 1 and 3 stay null and are
            // skipped.
            if (i == index && pages[i] == null) {
                pages[i] = createPage(i);
                t.add(R.id.main_content, pages[i]);
            } else if (pages[i] != null) {
                if (i == index) t.show(pages[i]); else t.hide(pages[i]);
            }
        }
        // commitNow applies the transaction at once, so the fragments match pages[] before the
        // next tap arrives.
        t.commitNow();
    }

    /** What the card page's share dialog reports to. */
    public ShareListener getShareListener() {
        // The channel is ignored; only the success flag chooses the toast text.
        return (channel, success) -> Toast.makeText(this, success ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
    }
}
