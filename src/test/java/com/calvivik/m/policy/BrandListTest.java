/*
 * Opens MainActivity on tab 1 against TestBackend data and drives BrandMarketView. It covers the
 * already-added, company and all-brands tabs and their row counts, grid and list modes, and taps
 * that open a brand's products page or its insurer's web page. It also covers the search screen
 * and the per-user preferences, such as 1001_history and 1001_recent, that decide the recent list
 * and the new badge. Every test begins after setUp has waited for the market's list to show rows.
 */
package com.calvivik.m.policy;

import static com.calvivik.m.policy.Views.count;
import static com.calvivik.m.policy.Views.find;
import static com.calvivik.m.policy.Views.row;
import static com.calvivik.m.policy.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.bean.BrandProductTitle;
import com.calvivik.m.policy.view.BrandListViewV3;
import com.chenganda.cms.R;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.base.lib.helper.PreferenceUtils;
import app.main.core.policy.view.BrandGroupItemView;
import app.download.util.JsonUtils;
import app.policy.search.BrandMarketView;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    private Backend backend;
    /**
     * The controller is kept so tests can pause, resume or destroy home. The market view is found
     * in home's window.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;
    private BrandMarketView market;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.signIn();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        main.showTab(1);
        // The condition assigns market as it polls, so the field is set once the view exists and
        // its list has rows.
        waitFor(() -> (market = find(main.getWindow().getDecorView(), BrandMarketView.class)) != null && count(market.recyclerView) > 0);
    }

    private String brandName(int position) {
        // Reads a row's brand name from its tvBrandName text.
        return ((TextView) row(market.recyclerView, position).findViewById(R.id.tvBrandName)).getText().toString();
    }

    @Test
    public void productTabListsBrandsAndABrandTapOpensItsProducts() {
        // The already-added tab: the brands that have products.
        assertEquals(3, count(market.recyclerView));
        assertEquals("安心人寿", brandName(0));

        // Brand 2 is saved as a recent entry from one day ago, before the tap records the brand in
        // row 0.
        market.saveRecentBrand(brand(2, 1));
        row(market.recyclerView, 0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActBrandProductsAllV2.class.getName(), intent.getComponent().getClassName());
        BrandProductTitle title = (BrandProductTitle) intent.getSerializableExtra("data");
        // The passed title carries the brand's 12 products, and isShowBottom is true.
        assertEquals(12, title.getProductItems().size());
        assertTrue(intent.getBooleanExtra("isShowBottom", false));
        // The history preference, keyed by the agent id, now holds the tapped brand's id 101.
        assertEquals("101", new ArrayList<>(JsonUtils.fromJson(PreferenceUtils.getString(main, "1001_history"), java.util.HashMap.class).keySet()).get(0));
        // Back on home, the product tab reads its list again: the brand just opened heads 最近浏览.
        home.pause().resume();
        RecyclerView brands = find(find(main.getWindow().getDecorView(), BrandListViewV3.class), RecyclerView.class);
        waitFor(() -> count(brands) == 2);
        assertEquals("安心人寿", ((TextView) ((BrandGroupItemView) row(brands, 0)).brandsLayout.getChildAt(0)).getText().toString());

        ActivityController<ActBrandProductsAllV2> products = Robolectric.buildActivity(ActBrandProductsAllV2.class, intent).setup();
        // The products page shows 13 rows for the 12 products.
        assertEquals(13, count(find(products.get().productList, android.support.v7.widget.RecyclerView.class)));
        // Opening the page posts one page-view record whose fromPage names FrgChooseByBrandNew.
        // The id the backend returns, 1, is kept in pageViewRecordId.
        waitFor(() -> backend.data().getAsJsonArray("pageViewRecords").size() == 1);
        JsonObject record = backend.data().getAsJsonArray("pageViewRecords").get(0).getAsJsonObject();
        assertEquals(FrgChooseByBrandNew.class.getName(), record.get("fromPage").getAsString());
        waitFor(() -> products.get().pageViewRecordId == 1);
        products.destroy();
        // After destroy, the test waits until the stored record gains an outTime.
        waitFor(() -> record.has("outTime"));
    }

    @Test
    public void tabsAndViewModes() {
        // rcn2 is the company tab: 4 rows, with the company radio selected and the already-added
        // one not.
        market.findViewById(R.id.rcn2).performClick();
        waitFor(() -> count(market.recyclerView) == 4);
        assertTrue(market.corpRadio.isSelected());
        assertFalse(market.alreadyRadio.isSelected());

        // A brand added last with alpha A comes back in the A section.
        JsonObject late = backend.data().getAsJsonArray("brands").get(5).getAsJsonObject().deepCopy();
        late.addProperty("brandId", 107);
        late.addProperty("alpha", "A");
        backend.data().getAsJsonArray("brands").add(late);
        market.findViewById(R.id.rcn3).performClick();
        // All brands, as a list with an alpha header before each new alpha; 鼎和 (nothing to offer) is dropped.
        waitFor(() -> count(market.recyclerView) == 11);
        assertEquals(View.GONE, market.viewModeButton.getVisibility());
        assertEquals(1, market.recyclerView.getAdapter().getItemViewType(0));
        assertEquals(2, market.recyclerView.getAdapter().getItemViewType(1));
        assertEquals(2, market.recyclerView.getAdapter().getItemViewType(2));

        // A brand with no products opens its insurer's page.
        row(market.recyclerView, 8).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.sample-insurer.example/apply", web.getStringExtra("web_type_link"));

        market.findViewById(R.id.rcn1).performClick();
        waitFor(() -> count(market.recyclerView) == 3);
        // List mode turns the already-added tab's 3 grid rows into 6 rows.
        market.viewModeButton.performClick();
        assertEquals(6, count(market.recyclerView));
        // A list-mode tap saves the brand's history and recent entry, as the grid's does.
        row(market.recyclerView, 1).performClick();
        // History stores brand ids as quoted keys, while the recent list stores whole Brand JSON
        // objects.
        assertTrue(PreferenceUtils.getString(main, "1001_history").contains("\"101\""));
        assertTrue(PreferenceUtils.getString(main, "1001_recent").contains("\"brandId\":101"));
    }

    @Test
    public void anAgentWithoutACompanyGetsAnEmptyCompanyList() {
        // A null companyInfo on the signed-in user in the backend data.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().add("companyInfo", JsonNull.INSTANCE);
        market.viewModeButton.performClick();
        assertEquals(6, count(market.recyclerView));
        market.findViewById(R.id.rcn2).performClick();
        // Once the progress dialog closes, the company tab is empty rather than failing.
        waitFor(() -> !market.progressDialog.isShowing());
        assertEquals(0, count(market.recyclerView));
    }

    @Test
    public void aClosedHomeLeavesTheBrandMarketOffTheEventBus() {
        home.pause().stop().destroy();
        // Destroying home has to unregister the market from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(market));
    }

    @Test
    public void theSearchFieldOpensTheSearchWithItsHistoryThenTheResults() {
        market.searchPolicyText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActSearchPolicy.class.getName(), intent.getComponent().getClassName());
        ActSearchPolicy search = Robolectric.buildActivity(ActSearchPolicy.class, intent).setup().get();
        RecyclerView history = find(search.historyView, RecyclerView.class);
        // The title, two past searches, the footer.
        waitFor(() -> count(history) == 4);
        // Firing the search action hides the history and shows results for the typed keyword.
        search.searchBox.setText("安心");
        search.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, search.historyView.getVisibility());
        RecyclerView results = find(search.resultView, RecyclerView.class);
        // Eleven result rows for the keyword.
        waitFor(() -> count(results) == 11);
        assertEquals("安心", search.resultView.keyword);
    }

    private static Brand brand(int id, int daysAgo) {
        Brand brand = new Brand();
        brand.setBrandId(id);
        brand.setBrandShortName("B" + id);
        // createTime is daysAgo days and one more hour before now. For example, 31 gives 31 days 1
        // hour back, which keeps the age clearly past the day mark.
        brand.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L - 3600000L)));
        return brand;
    }

    @Test
    public void recentBrandsKeepTheLastFourAndNewBadgesFollowTheHistory() {
        // Brand 2 saved again moves to the end instead of appearing twice. The order goes 1,3,4,2,
        // then adding 5 and keeping the last four drops 1, leaving 3,4,2,5.
        for (int id : new int[]{1, 2, 3, 4, 2, 5}) {
            market.saveRecentBrand(brand(id, 1));
        }
        List<Integer> ids = new ArrayList<>();
        for (Brand b : JsonUtils.fromJsonList(PreferenceUtils.getString(main, "1001_recent"), Brand.class)) ids.add(b.getBrandId());
        assertEquals(Arrays.asList(3, 4, 2, 5), ids);

        // No history yet: a brand made 31 days ago is still new (33-day window).
        Brand old = brand(7, 31);
        Brand seen = brand(8, 2);
        // showBrands is given a mutable list.
        market.showBrands(new ArrayList<>(Arrays.asList(old, seen)));
        assertEquals(View.VISIBLE, row(market.recyclerView, 0).findViewById(R.id.ivBrandNew).getVisibility());
        assertEquals(View.VISIBLE, row(market.recyclerView, 1).findViewById(R.id.ivBrandNew).getVisibility());
        // Once any brand is in the history the window is 30 days, and a seen brand is no longer new.
        market.saveBrandHistory(seen);
        market.showBrands(new ArrayList<>(Arrays.asList(old, seen)));
        // With history present, brand 7 at 31 days falls outside the 30-day window. Brand 8 is in
        // the history, so it loses its badge too.
        assertEquals(View.GONE, row(market.recyclerView, 0).findViewById(R.id.ivBrandNew).getVisibility());
        assertEquals(View.GONE, row(market.recyclerView, 1).findViewById(R.id.ivBrandNew).getVisibility());
    }
}
