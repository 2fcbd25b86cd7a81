/*
 * Drives the apps tab in Robolectric: it signs in, builds the main activity, switches to tab 2 and
 * pulls the grid's RecyclerView out of the AppsFragment's view. It checks the item count, span
 * sizes and badge states, then clicks cells one at a time and reads the intent each click started,
 * so the clicks and the intents read must stay in the same order.
 */
package com.calvivik.m.apps;

import com.calvivik.m.Await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.policy.ActChoosePolicyNew;
import com.calvivik.m.proposal_v2.ui.ActProposalList;
import com.chenganda.cms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The apps tab: the stand-in's modules in the grid, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
public class AppsViewTest {
    @Test
    public void appsTabShowsTheModulesAndEachTapOpensItsScreen() throws Exception {
        TestBackend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(2);
        // Stays null if no AppsFragment is attached, so the view lookup below fails the test
        // instead of skipping it.
        AppsView apps = null;
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof AppsFragment) apps = ((AppsFragment) page).appsView;
        }
        // Reaches the grid through the view tree: the first child of AppsView is a ViewGroup whose
        // first child is the RecyclerView, so a layout change there breaks these casts.
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) apps.getChildAt(0)).getChildAt(0);
        // Waits until at least six children are laid out, because the taps below address children
        // by layout index, not adapter position.
        Await.until(() -> grid.getChildCount() >= 6);
        assertEquals(6, grid.getAdapter().getItemCount());
        // The footer, first, across the row; modules one cell each.
        assertEquals(4, apps.getSpanSize(0));
        assertEquals(1, apps.getSpanSize(5));
        // Child 1 is the first module because child 0 is the footer; its badge shows the count 2,
        // while child 2 hides its badge with INVISIBLE rather than GONE, so the cell keeps its
        // size.
        AppsViewItem first = (AppsViewItem) grid.getChildAt(1);
        assertEquals("计划书", first.txt.getText().toString());
        assertEquals(View.VISIBLE, first.badgeView.getVisibility());
        assertEquals("2", first.badgeView.getText().toString());
        assertEquals(View.INVISIBLE, ((AppsViewItem) grid.getChildAt(2)).badgeView.getVisibility());

        // Each tap takes the next started intent off the queue, so a tap that starts nothing would
        // shift every later check.
        assertEquals(ActProposalList.class.getName(), tap(main, grid, 1).getComponent().getClassName());
        Intent wiki = tap(main, grid, 2);
        assertEquals(WebBaseActivity.class.getName(), wiki.getComponent().getClassName());
        assertEquals("寿险百科", wiki.getStringExtra("web_type_title"));
        assertTrue(wiki.getBooleanExtra("web_type_hide_toolbar", false));
        Intent policy = tap(main, grid, 3);
        assertEquals(ActChoosePolicyNew.class.getName(), policy.getComponent().getClassName());
        assertEquals("保单托管", policy.getStringExtra("POLICY_TITLE"));
        assertEquals("https://m.sample-agency.example/policy/choose", policy.getStringExtra("POLICY_URL"));
        Intent web = tap(main, grid, 4);
        assertEquals("https://m.sample-agency.example/poster", web.getStringExtra("web_type_link"));
        // A module without a title still sends the extra, as an empty string rather than null.
        assertEquals("", web.getStringExtra("web_type_title"));
        // Status 1: not yet open.
        assertNull(tap(main, grid, 5));
        assertEquals(main.getString(R.string.str_wait), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the child at a layout index and returns the intent the application recorded as
     * started next, or null when the click started none.
     */
    private static Intent tap(MainActivity main, RecyclerView grid, int position) {
        grid.getChildAt(position).performClick();
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the chooser directly with the two extras the grid sends, and checks that they become
     * the screen title and the last URL its fragment's WebView loaded.
     */
    @Test
    public void thePolicyChooserShowsTheModulesPage() {
        Intent intent = new Intent().putExtra("POLICY_TITLE", "保单托管").putExtra("POLICY_URL", "https://m.sample-agency.example/policy/choose");
        ActChoosePolicyNew chooser = Robolectric.buildActivity(ActChoosePolicyNew.class, intent).setup().get();
        assertEquals("保单托管", chooser.getTitle().toString());
        assertEquals("https://m.sample-agency.example/policy/choose", shadowOf(chooser.fragment.webView).getLastLoadedUrl());
    }
}
