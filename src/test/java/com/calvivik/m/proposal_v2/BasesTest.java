/*
 * Robolectric tests for three proposal helpers: `ActivityFinishStack`, `ViewHelper`'s press
 * selector, and `WebViewSetter`. JUnit makes a new instance per test, so each test gets its own
 * resumed `AppCompatActivity` from the field.
 */
package com.calvivik.m.proposal_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calvivik.m.proposal_v2.bean.temp.ActivityFinishStack;
import com.calvivik.m.proposal_v2.helper.ViewHelper;
import com.calvivik.m.proposal_v2.helper.WebViewSetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BasesTest {
    /**
     * Built once per test instance, so each test starts with a fresh activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void aWizardsActivitiesFinishTogether() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityFinishStack.getInstance().add(first);
        ActivityFinishStack.getInstance().add(second);
        ActivityFinishStack.getInstance().add(activity);
        // Removing `activity` before `finishAllElement` keeps it out of the batch: only `first`
        // and `second` finish.
        ActivityFinishStack.getInstance().remove(activity);
        ActivityFinishStack.getInstance().finishAllElement();
        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPressSelectorShowsItsBackgroundWhenPressedOrFocused() {
        ColorDrawable normal = new ColorDrawable(1);
        ColorDrawable pressed = new ColorDrawable(2);
        StateListDrawable selector = ViewHelper.generatePressSelector(normal, pressed);
        selector.setState(new int[]{android.R.attr.state_pressed});
        assertSame(pressed, selector.getCurrent());
        // Focused gives the same drawable as pressed.
        selector.setState(new int[]{android.R.attr.state_focused});
        assertSame(pressed, selector.getCurrent());
        // With no state set, the selector falls back to `normal`.
        selector.setState(new int[]{});
        assertSame(normal, selector.getCurrent());
    }

    @Test
    public void theWebViewSetterConfiguresTheViewAndLoadsAfterItsDelay() {
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        new WebViewSetter().with(webView).supportJavaScript().noCache().cacheAppData("/cache").loadUrl("https://page.example/a");
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        // The load is delayed, so nothing is loaded right after the chain returns.
        assertEquals(null, shadowOf(webView).getLastLoadedUrl());
        // Advancing the main looper 150 ms runs the delayed load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("https://page.example/a", shadowOf(webView).getLastLoadedUrl());
        // The screen left within the delay: the view is destroyed and its pending loads dropped.
        new WebViewSetter().with(webView).loadData("<p>b</p>").loadUrl("https://page.example/b").destroyWebView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The last loaded URL is still "a": neither the HTML from `loadData` nor "b" was loaded.
        assertEquals("https://page.example/a", shadowOf(webView).getLastLoadedUrl());
    }
}
