/*
 * Tests WebBaseActivity, which chooses its fragment from the web_type_fragment extra and its title
 * and URL from web_type_title and web_type_link. Here type 1 gives CompanyFragment and type 3
 * gives AuthenticationFragment, while the privacy link and the trace launch give WebBaseFragment.
 * Other cases show the card page's JavaScript bridge setting the title and menu, the home card
 * tab's edit and share actions, and the certification page's back key, which waits on a backend
 * answer about the user's validateStatus.
 */
package com.calvivik.m.fragment;

import com.calvivik.m.Await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.IndexActivity;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.chenganda.cms.R;

import base.common.core.ui.web.TraceLauncher;
import common.lib.base.core.AppConfig;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The web container, the business card and the company certification page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The application context, used to build intents and to look up the clipboard.
     */
    private Context context;

    @Before
    public void setUp() {
        // Each test starts signed in, so pages that need a user can load.
        TestBackend.signIn();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void containerPicksTheFragmentFromTheExtras() {
        // The launch's privacy link.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The consent dialog is looked up by the fragment tag IndexActivity.
        EBTDialog consent = (EBTDialog) index.getSupportFragmentManager().findFragmentByTag("IndexActivity");
        Spanned message = (Spanned) ((TextView) consent.getView().findViewById(R.id.txt_message)).getText();
        // The second clickable span in the consent text is the privacy link. Clicking it starts
        // the web container from the index activity.
        message.getSpans(0, message.length(), ClickableSpan.class)[1].onClick(null);
        String link = "https://m.sample-agency.example/statistics/privacyGuidelines";
        // The intent the index activity started is replayed into a new WebBaseActivity.
        WebBaseActivity plain = open(shadowOf(index).getNextStartedActivity()).get();
        assertSame(WebBaseFragment.class, plain.fragment.getClass());
        assertEquals(link, shadowOf(plain.fragment.webView).getLastLoadedUrl());
        // An empty title leaves it to the page.
        shadowOf(plain.fragment.webView).getWebChromeClient().onReceivedTitle(plain.fragment.webView, "隐私政策");
        assertEquals("隐私政策", plain.getTitle().toString());

        // TraceLauncher starts from the application context, so its intent is read from the
        // application's shadow rather than an activity's.
        TraceLauncher.open(context, false, "轨迹查看", "c-7", false, true);
        WebBaseActivity trace = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        assertSame(WebBaseFragment.class, trace.fragment.getClass());
        assertEquals("轨迹查看", trace.getTitle().toString());
        // The customer id c-7 becomes the customerId query of the trace path on the base URL.
        assertEquals(AppConfig.getBaseUrl() + "trace/customer?customerId=c-7", trace.fragment.getUrl());

        // Types 1 and 3 pick the card and certification fragments, whatever the link.
        assertSame(CompanyFragment.class, open(webIntent(1, "名片编辑")).get().fragment.getClass());
        assertSame(AuthenticationFragment.class, open(webIntent(3, "公司认证")).get().fragment.getClass());
    }

    @Test
    public void cardTakesItsTitleAndMenuFromThePage() {
        ActivityController<WebBaseActivity> controller = open(webIntent(1, "名片编辑"));
        CompanyFragment card = (CompanyFragment) controller.get().fragment;
        // The card fragment registers a jsObj interface on its WebView. Calls made on it here act
        // as the page's script would.
        CompanyFragment.JSObj page = (CompanyFragment.JSObj) shadowOf(card.webView).getJavascriptInterface("jsObj");

        page.setTitle("我的名片");
        // A single showMenu(false) hides both the edit and the share items.
        page.showMenu(false);
        assertEquals("我的名片", controller.get().getTitle().toString());
        assertFalse(card.menu.findItem(R.id.action_edit).isVisible());
        assertFalse(card.menu.findItem(R.id.action_share).isVisible());
        controller.destroy();
    }

    @Test
    public void homeCardTabEditsAndSharesTheCard() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Tab index 3 holds the card. Idling lets the fragment transaction commit before the
        // fragments are searched.
        home.showTab(3);
        ShadowLooper.idleMainLooper();
        CompanyFragment card = null;
        // The card is found by type among home's fragments. If none is there, card stays null and
        // the next line throws.
        for (android.support.v4.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof CompanyFragment) card = (CompanyFragment) page;
        }
        assertEquals(AppConfig.getBaseUrl() + "card/index", shadowOf(card.webView).getLastLoadedUrl());
        ((com.calvivik.m.utils.js.JsObject) shadowOf(card.webView).getJavascriptInterface("EbtJsBridge"))
                .setResult("{\"editCardUrl\":\"https://m.sample-agency.example/card/edit\",\"shareUrl\":\"https://m.sample-agency.example/card/1001\"}");

        shadowOf(home).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), edit.getComponent().getClassName());
        // Edit opens WebBaseActivity as type 1 on editCardUrl.
        assertEquals(1, edit.getIntExtra("web_type_fragment", 0));
        assertEquals("https://m.sample-agency.example/card/edit", edit.getStringExtra("web_type_link"));

        shadowOf(home).clickMenuItem(R.id.action_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        ((LinearLayout) share.findViewById(R.id.share_channels)).getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.sample-agency.example/card/1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void certificationBackAsksTheServer() throws Exception {
        // Not certified (validateStatus 0): with no page to go back to, the page closes.
        TestBackend.start().data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("validateStatus", 0);
        WebBaseActivity page = open(webIntent(3, "公司认证")).get();
        // The status check is asynchronous, so the test polls until the activity finishes.
        page.onBackPressed();
        Await.until(page::isFinishing);
        // In the uncertified case nothing else is started.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // Certified: home opens in a task of its own.
        TestBackend.start();
        page = open(webIntent(3, "公司认证")).get();
        page.onBackPressed();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home starts as a new, cleared task, while the certification activity is not finished
        // itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertFalse(page.isFinishing());
    }

    private Intent webIntent(int type, String title) {
        // The link is the base URL plus "page/" and the type, so each type gets a different URL.
        return new Intent(context, WebBaseActivity.class).putExtra("web_type_fragment", type)
                .putExtra("web_type_title", title).putExtra("web_type_link", AppConfig.getBaseUrl() + "page/" + type);
    }

    private static ActivityController<WebBaseActivity> open(Intent intent) {
        return Robolectric.buildActivity(WebBaseActivity.class, intent).setup();
    }

}
