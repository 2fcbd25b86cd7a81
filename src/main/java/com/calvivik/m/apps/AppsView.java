/*
 * Shows app modules in a four-column grid and sends each tap to a native screen or a web page. On
 * each update call the base list view runs, then the presenter loads fresh data. The list asks the
 * view factory for item views by view type, and the span provider gives the first position all
 * four columns. Each tile hands its ModulesBean to itemClickListener. The listener rejects modules
 * with status 1 or lower, then picks a destination by module name or id, starts it and logs a
 * tracking event.
 */
package com.calvivik.m.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.apps.response.ModulesBean;
import com.calvivik.m.policy.ActChoosePolicyNew;
import com.calvivik.m.proposal_v2.ui.ActProposalList;

import app.mobile.core.apps.AppsPresenter;
import app.mobile.core.apps.FooterView;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.LineAdapter;
import app.main.core.ui.list.base.ViewFactory;
import app.download.util.CommonUtils;
import app.download.util.EventTracker;
import base.common.core.ui.web.TraceLauncher;

import java.util.HashMap;

public class AppsView extends BaseListView<AppsPresenter> implements LineAdapter.SpanProvider {
    /**
     * One listener is shared by every module tile built in createItemView. args[0] is the tile's
     * module, so the cast fails if any other type is passed.
     */
    public BaseItemView.OnClickViewListener itemClickListener = new BaseItemView.OnClickViewListener() {
        @Override
        public void onItemClick(View view, Object... args) {
            ModulesBean module = (ModulesBean) args[0];
            if (module == null) {
                return;
            }
            // A status of 1 or lower only shows a wait toast, so status 0 or 1 opens nothing;
            // status 2 and above reach the branches below.
            if (module.getStatus() <= 1) {
                CommonUtils.showShortToast(getContext(), getContext().getString(R.string.str_wait));
                return;
            }
            String url = module.getModuleUrl();
            String moduleName = module.getModuleName();
            int id = module.getId();
            // The branches are checked in order, so a module named "计划书" opens the proposal list
            // even when its id is 34. Only the last branch uses the module's own title and URL for
            // a web page.
            if (moduleName.equals("计划书")) {
                Intent intent = new Intent(getContext(), ActProposalList.class);
                getContext().startActivity(intent);
                EventTracker.onEventWithAgentId("app_proposal_v270");
            } else if (moduleName.equals("寿险百科")) {
                // Passing false keeps the fixed title, and true for hideToolBar hides the web
                // page's toolbar.
                startWebActivity(getContext(), false, "寿险百科", "https://wiki.example/vue/#/wiki?isBack=true", true);
                EventTracker.onEventWithAgentId("app_wiki_v270");
            } else if (id == 34) {
                Intent intent = new Intent(getContext(), ActChoosePolicyNew.class);
                intent.putExtra("POLICY_TITLE", moduleName);
                intent.putExtra("POLICY_URL", url);
                getContext().startActivity(intent);
                EventTracker.onEventWithAgentId("app_wiki_v270");
            } else {
                startWebActivity(getContext(), true, moduleName, url, false);
                HashMap<String, String> params = new HashMap<>();
                params.put("agentId", String.valueOf(AppContext.getInstance().getUserId()));
                // Module type 1 logs one event name and any other type logs the other, with the
                // current user id sent as agentId.
                EventTracker.onEvent(module.getModuleType() == 1 ? "app_zhanye_v270" : "app_service_v270", params, module.getModuleName());
            }
        }
    };

    /**
     * Maps list view types to item views. Type 0 is a FooterView, types 1 and 2 are clickable
     * module tiles, and any other type returns null.
     */
    private BaseItemView createItemView(int viewType) {
        BaseItemView itemView= null;
        switch (viewType){
            case 0:
                itemView=new FooterView(getContext());
                break;
            case 1:
            case 2:
                itemView = new AppsViewItem(getContext());
                itemView.setOnClickViewListener(itemClickListener);
                break;
            default:
                break;
        }

        return itemView;
    }

    @Override
    public boolean createFootView() {
        return false;
    }

    @Override
    public ViewFactory createViewFactory() {
        return viewType -> createItemView(viewType);
    }

    @Override
    public RecyclerView.LayoutManager generateLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public AppsPresenter createPresenter() {
        return new AppsPresenter(getContext(), this);
    }

    @Override
    public void update(Object... params) {
        // The base update runs first, then the presenter loads a new page with the same params.
        super.update(params);
        mPresenter.loadNew(params);
    }

    /**
     * Opens WebBaseActivity in web-page mode; when isTitleEmpty is true, an empty title is sent
     * instead of title. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
     */
    public static void startWebActivity(Context context, boolean isTitleEmpty, String title, String url, boolean hideToolBar) {
        Intent intent = new Intent(context, WebBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_type_title", isTitleEmpty ? "" : title);
        bundle.putInt("web_type_fragment", TraceLauncher.WEB_PAGE);
        bundle.putBoolean("web_type_hide_toolbar", hideToolBar);
        bundle.putString("web_type_link", url);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing, so scrolling the grid never asks for a next page.
     */
    @Override
    public void loadNext() {

    }

    public AppsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Turns off pull-to-refresh and makes this view the adapter's span provider. Both steps
        // use fields that the base constructor has already set up.
        mRefreshLayout.setRefreshNeeded(false);
        mLineAdpater.setSpanProvider(this);
    }

    @Override
    public int getSpanSize(int position) {
        // With four columns, position 0 fills a whole row and every other position takes one cell,
        // so positions 1 to 4 share the second row.
        return (position == 0 )? 4 : 1;
    }
}
