/*
 * Robolectric tests for the launch flow and the home screen. They cover IndexActivity's consent
 * dialog and its decline-then-exit dialog, and the intro pager's last page opening login. They
 * also cover the delayed routing on later launches by session state, cancelling that routing with
 * back, and MainActivity's tab switching by tap and by a SwitchBottomTabEvent on the EventBus.
 * Launch state lives in two flags: isShownPrivicy, and firststart in the phone preferences file.
 * Tests set these directly to skip consent and intro.
 */
package com.calvivik.m.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calvivik.m.AppContext;
import com.calvivik.m.TestBackend;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.event.SwitchBottomTabEvent;
import com.chenganda.cms.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.core.base.lib.helper.PreferenceUtils;

/** The launch, the intro and home's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Idles first so the dialog's pending fragment transaction has run; returns null if no
     * fragment has the tag.
     */
    private static EBTDialog dialog(IndexActivity index, String tag) {
        ShadowLooper.idleMainLooper();
        return (EBTDialog) index.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void consentThenFirstLaunchOpensIntro() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        EBTDialog consent = dialog(index, "IndexActivity");
        TextView message = consent.getView().findViewById(R.id.txt_message);
        assertTrue(message.getText().toString().contains("《隐私政策》"));
        // dialog_left accepts: consent is stored and the intro opens on a first launch.
        consent.getView().findViewById(R.id.dialog_left).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(IndexViewPagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceUtils.getBoolean(index, "isShownPrivicy", false));
    }

    @Test
    public void declineAsksAgainAndExitFinishes() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // dialog_right declines, which brings up the exit dialog tagged ebtDialog1.
        dialog(index, "IndexActivity").getView().findViewById(R.id.dialog_right).performClick();
        EBTDialog exit = dialog(index, "ebtDialog1");
        assertTrue(((TextView) exit.getView().findViewById(R.id.dialog_message)).getText().toString().startsWith("您确定要退出"));
        // Left on the exit dialog leaves the activity running.
        exit.getView().findViewById(R.id.dialog_left).performClick();
        assertFalse(index.isFinishing());
        // Shows the exit dialog again directly; right then finishes the activity, and consent
        // stays unrecorded.
        index.showExitDialog("再次查看");
        dialog(index, "ebtDialog1").getView().findViewById(R.id.dialog_right).performClick();
        assertTrue(index.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(index, "isShownPrivicy", false));
    }

    @Test
    public void introsLastPageOpensLogin() {
        IndexViewPagerActivity intro = Robolectric.buildActivity(IndexViewPagerActivity.class).setup().get();
        intro.pager.setCurrentItem(IndexViewPagerActivity.PAGES.length - 1);
        ShadowLooper.idleMainLooper();
        // The last page's view is the click target that opens login and finishes the intro.
        intro.pager.getChildAt(intro.pager.getChildCount() - 1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /**
     * Marks consent given and first start done, launches IndexActivity, runs 3 s of looper time
     * for its delayed routing, and returns the class that was started.
     */
    private static String laterLaunch() {
        Context context = AppContext.getContext();
        PreferenceUtils.putBoolean(context, "isShownPrivicy", true);
        context.getSharedPreferences("phone", 0).edit().putBoolean("firststart", false).commit();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(index).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void laterLaunchOpensHomeWithASessionAndLoginWithout() {
        TestBackend.signIn();
        assertEquals(MainActivity.class.getName(), laterLaunch());
        // With validateStatus 0 the saved session is rejected: the launch goes to login and the
        // session is dropped.
        AppContext.getUserInfo().setValidateStatus(0);
        assertEquals(LoginActivity.class.getName(), laterLaunch());
        assertFalse(AppContext.getUserInfo().isLogined());
    }

    @Test
    public void backDuringTheDelayOpensNothingAndKeepsTheSession() {
        TestBackend.signIn();
        AppContext.getUserInfo().setValidateStatus(0);
        PreferenceUtils.putBoolean(AppContext.getContext(), "isShownPrivicy", true);
        AppContext.getContext().getSharedPreferences("phone", 0).edit().putBoolean("firststart", false).commit();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Back during the delay, then full teardown: the 3 s idle after it must start nothing and
        // must leave even this rejectable session in place.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(AppContext.getUserInfo().isLogined());
    }

    @Test
    public void homeSwitchesTabsOnTapAndOnTheBus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Four tabs exist once the posted setup has run.
        assertEquals(4, main.bottomBar.tabViews.size());
        main.bottomBar.tabViews.get(1).performClick();
        // The tapped tab's title, 产品, becomes the activity title.
        assertEquals("产品", main.getTitle().toString());
        SwitchBottomTabEvent event = new SwitchBottomTabEvent();
        event.tabIndex = 3;
        // The check right after expects the event to be handled during post, switching to index 3
        // and its title 名片.
        EventBus.getDefault().post(event);
        assertEquals("名片", main.getTitle().toString());
        assertEquals(3, main.bottomBar.selectedIndex);
    }
}
