/*
 * Shows a company and card web page in the base web fragment, exposing two JavaScript bridges and
 * an options menu for editing and sharing. Calls from the page's "jsObj" bridge post ToolbarEvents
 * on the default EventBus, and this fragment's main-thread subscriber applies them to the activity
 * title or the menu items. The page reloads when the network reconnects or when a SyncCardEvent
 * arrives with synced false. Editing and sharing read their target URLs from the "EbtJsBridge"
 * object's result map, and nothing opens when a URL is missing or empty.
 */
package com.calvivik.m.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.data.bean.CardInfo;
import com.calvivik.m.event.SyncCardEvent;
import com.calvivik.m.utils.ConfigData;
import com.calvivik.m.utils.js.JsObject;
import com.calvivik.m.utils.netstatus.NetChangedEvent;

import app.lib.base.share.ShareDialog;
import app.download.util.EventTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 公司介绍内容界面
 */
public class CompanyFragment extends WebBaseFragment {

    /**
     * Set in onCreateOptionsMenu; eventType 1 in onEventToolbarChanged walks its items.
     */
    public Menu menu;
    /**
     * Stays null until addJsInterfaces runs; openEditCard checks for null first.
     */
    public JsObject jsObject = null;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void addJsInterfaces() {
        // The second argument is the global name the page's script uses to reach each object.
        webView.addJavascriptInterface(new JSObj(), "jsObj");
        //公司简介的接口
        webView.addJavascriptInterface(jsObject = new JsObject(getContext()), "EbtJsBridge");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registration here pairs with unregister in onDestroy, so events arrive only while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_company, menu);
        this.menu = menu;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetChanged(NetChangedEvent event) {
        if (event.connected) {
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToolbarChanged(ToolbarEvent event) {
        if (event.eventType == 0) {
            ((WebBaseActivity)getActivity()).setTitle(event.title);
        } else if (event.eventType == 1) {
            // Each item is shown and enabled together, or hidden and disabled together.
            for(int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(event.showMenu);
                menu.getItem(i).setEnabled(event.showMenu);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed before the fragment unregisters from the bus.
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                openEditCard(); //编辑名片
                break;
            case R.id.action_share:
                shareCard(); //分享名片
                break;
            case android.R.id.home:
                this.getActivity().finish();
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, including after home has finished the
        // activity.
        return super.onOptionsItemSelected(item);
    }

    // 查看更多页面webview 内部js 接口
    public class JSObj {
        @JavascriptInterface
        public void gotoEditPage() {
            openEditCard();
        }

        @JavascriptInterface
        public void setTitle(String title) {
            // WebView calls interface methods on a background thread, so this method posts an
            // event instead of touching views; the ThreadMode.MAIN subscriber applies it on the UI
            // thread.
            ToolbarEvent event = new ToolbarEvent();
            event.eventType = 0;
            event.title = title;
            EventBus.getDefault().post(event);
        }

        @JavascriptInterface
        public void showMenu(boolean show) {
            ToolbarEvent event = new ToolbarEvent();
            event.eventType = 1;
            event.showMenu = show;
            EventBus.getDefault().post(event);
        }

        @JavascriptInterface
        public String getLocationStr(double latitude, double longitude) {
            return null;
        }

        @JavascriptInterface
        public void syncCard() {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCardEvent event) {
        // Reloads only when synced is false; success is not read here.
        if (!event.synced) {
            reload();
        }
    }

    //编辑名片
    public final void openEditCard(){
        // The "edit_card" event is tracked before checking whether an edit URL exists.
        EventTracker.onEvent("edit_card");
        if(jsObject != null) {
            String url = (String) jsObject.getResultMap().get("editCardUrl");
            if (url != null && url.length() > 0) {
                Intent intent = new Intent(getActivity(), WebBaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_type_title", "名片编辑");
                // WebBaseActivity reads the title, fragment type and link from these keys.
                bundle.putInt("web_type_fragment", WebBaseActivity.TYPE_CARD);
                bundle.putString("web_type_link", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    //分享名片
    public final void shareCard(){
        CardInfo cardInfo = AppContext.getInstance().getCardInfo();
        String title = cardInfo.getName() + "的个人名片";
        String description = "您好，我是保险顾问" + cardInfo.getName() +"，愿竭诚为您服务！";

        // TextUtils.isEmpty catches both a null and an empty name; the title and description above
        // are built before this check.
        if(TextUtils.isEmpty(cardInfo.getName())) {
            Toast.makeText(getActivity(), "名片数据缺失", Toast.LENGTH_SHORT).show();
            return;
        }

        FragmentActivity context = this.getActivity();
        // A share listener is passed only when the host is MainActivity; otherwise the builder
        // gets null.
        boolean isHomeClick = context instanceof MainActivity;
        String url = (String) jsObject.getResultMap().get("shareUrl");
        if (url != null && url.length() > 0) {
            List<String> channels = new ArrayList<>();
            // COPY_LINK is the only channel offered.
            channels.add(ShareDialog.COPY_LINK);

            ShareDialog.Builder builder = new ShareDialog.Builder(getActivity());
            builder.setTitle(title);
            builder.setContent(description);
            builder.setLink(url);

            builder.setChannels(channels);
            builder.setImagePath(ConfigData.PORTRAITPATH + File.separator +"card.png");
            builder.setShareListener(isHomeClick ? ((MainActivity) context).getShareListener() : null);
            builder.setDefaultStyle();
            builder.create().show();
        }
        // "share_card" is tracked whenever the name check passes, even if no share URL was found.
        EventTracker.onEvent("share_card");
    }

    // ToolbarEvent：eventType 0 修改标题，1 切换菜单可见
    public class ToolbarEvent {
        public String title;
        public boolean showMenu;
        public int eventType;
    }
}
