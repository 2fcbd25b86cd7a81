/*
 * Robolectric tests for policy search: the mixed result list, the "more" screens, importing a
 * proposal, and clearing search history. `setUp` starts a fake backend and signs in. Each test
 * hosts a view or builds a search activity, then waits for the network answer to fill its
 * `RecyclerView`. Taps are checked through the activities they start, through dialogs found by
 * fragment tag, and through the backend's stored data.
 */
package com.calvivik.m.policy;

import static com.calvivik.m.policy.Views.count;
import static com.calvivik.m.policy.Views.find;
import static com.calvivik.m.policy.Views.row;
import static com.calvivik.m.policy.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.chenganda.cms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.policy.search.SearchHistoryView;
import app.policy.search.SearchResultView;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Backend backend;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void resultsShowAFewOfEachKindAndMoreOpensTheRest() {
        SearchResultView view = new SearchResultView(host);
        host.setContentView(view);
        RecyclerView list = find(view, RecyclerView.class);
        view.update("安心", "");
        // 产品 + 3 + more, 计划书 + 3 + more, the footer.
        waitFor(() -> count(list) == 11);
        // Type 0 is a section header, 1 a product, 3 a proposal, and 2 the "more" row after each
        // section; the footer at row 10 is left unchecked.
        int[] types = {0, 1, 1, 1, 2, 0, 3, 3, 3, 2};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], list.getAdapter().getItemViewType(i));
        }
        // Row 4 is the products section's "more" row; the started activity carries the keyword
        // under "data".
        row(list, 4).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(ActSearchProductsMore.class.getName(), more.getComponent().getClassName());
        assertEquals("安心", more.getStringExtra("data"));
        row(list, 9).performClick();
        Intent proposals = shadowOf(host).getNextStartedActivity();
        assertEquals(ActSearchProposalMore.class.getName(), proposals.getComponent().getClassName());

        // Builds the "more" screen from the very intent the tap produced, so it searches the same
        // keyword.
        ActSearchProductsMore products = Robolectric.buildActivity(ActSearchProductsMore.class, more).setup().get();
        RecyclerView all = find(products.resultView, RecyclerView.class);
        waitFor(() -> count(all) == 14);

        // A keyword with no matches clears the list and shows the "no results" string in the empty
        // view.
        view.update("没有这个", "");
        waitFor(() -> count(list) == 0);
        assertEquals(host.getString(R.string.product_search_null1), ((TextView) view.findViewById(R.id.mession_empty)).getText().toString());
    }

    @Test
    public void importOpensTheOnlinePolicyPageAndClosesTheSearch() {
        // The intent carries the same "data" and "onSale" extras the results screen would put on
        // it.
        Intent intent = new Intent(host, ActSearchProposalMore.class).putExtra("data", "安心").putExtra("onSale", "");
        ActSearchProposalMore proposals = Robolectric.buildActivity(ActSearchProposalMore.class, intent).setup().get();
        RecyclerView list = find(proposals.resultView, RecyclerView.class);
        waitFor(() -> count(list) == 6);
        // Tapping the row's content opens the proposal's preview page.
        row(list, 1).findViewById(R.id.ll_content).performClick();
        assertEquals("https://m.sample-agency.example/proposal/preview/P0001", shadowOf(proposals).getNextStartedActivity().getStringExtra("web_type_link"));

        row(list, 1).findViewById(R.id.tv_import).performClick();
        // The import tap starts its activity only once a network answer arrives, so this polls
        // until one is queued.
        waitFor(() -> shadowOf(proposals).peekNextStartedActivity() != null);
        Intent web = shadowOf(proposals).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
        // The link is built on the backend's base URL and carries the proposal's pick number.
        assertEquals(backend.baseUrl() + "erisk/online/policy/apply?pickNum=P0001", web.getStringExtra("web_type_link"));
        assertTrue(proposals.isFinishing());
    }

    @Test
    public void historyIsClearedOnlyAfterTheConfirmation() {
        SearchHistoryView view = new SearchHistoryView(host);
        host.setContentView(view);
        RecyclerView list = find(view, RecyclerView.class);
        // Loads the history for page 1.
        view.update(1);
        waitFor(() -> count(list) == 4);
        assertEquals("重疾", ((TextView) row(list, 2).findViewById(R.id.tv_keyword)).getText().toString());

        row(list, 0).findViewById(R.id.delete).performClick();
        // Idles the looper so the dialog fragment is committed before it is looked up by tag.
        waitFor(() -> true);
        EBTDialog dialog = (EBTDialog) host.getSupportFragmentManager().findFragmentByTag("SearchHistoryView");
        // The left button leaves the history as it was on the server.
        dialog.getView().findViewById(R.id.dialog_left).performClick();
        waitFor(() -> true);
        // Three entries are still stored.
        assertEquals(3, backend.data().getAsJsonArray("searchHistory").size());

        row(list, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> true);
        dialog = (EBTDialog) host.getSupportFragmentManager().findFragmentByTag("SearchHistoryView");
        // The right button confirms the clearing, which empties the list once the server answers.
        dialog.getView().findViewById(R.id.dialog_right).performClick();
        waitFor(() -> count(list) == 0);
        // Only this page's history is gone.
        assertEquals(1, backend.data().getAsJsonArray("searchHistory").size());
    }
}
