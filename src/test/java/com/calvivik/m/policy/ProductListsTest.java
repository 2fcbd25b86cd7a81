/*
 * Robolectric tests for the policy product and brand list views, each against a fake backend
 * started in `setUp`. Each test hosts one view in a fresh activity through `show`, feeds it
 * through `update`, and waits until the list's row count changes. Paging is driven by laying out
 * the last row. `calls` counts exact request lines in the backend's log, so a test can check that
 * no extra page was requested.
 */
package com.calvivik.m.policy;

import static com.calvivik.m.policy.Views.count;
import static com.calvivik.m.policy.Views.find;
import static com.calvivik.m.policy.Views.row;
import static com.calvivik.m.policy.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;
import com.calvivik.m.policy.view.AllBrandListView;
import com.calvivik.m.policy.view.BrandsProductListAllView;
import com.calvivik.m.policy.view.BrandsProductListAllViewV2;
import com.calvivik.m.policy.view.BrandsProductListView;
import com.calvivik.m.policy.view.HotProductListView;
import com.chenganda.cms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {
    /**
     * Kept for its request log, which `calls` reads.
     */
    private Backend backend;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Makes `list` the activity's content and returns the first `RecyclerView` inside it.
     */
    private RecyclerView show(View list) {
        host.setContentView(list);
        return find(list, RecyclerView.class);
    }

    /**
     * Counts log entries exactly equal to `path`, such as "GET /policy/brand/101/products"; a path
     * with anything added does not match.
     */
    private long calls(String path) {
        return backend.log.stream().filter(path::equals).count();
    }

    @Test
    public void brandProductsComePageByPageUnderTheBrandHead() {
        BrandsProductListView view = new BrandsProductListView(host, null);
        RecyclerView list = show(view);
        Map<String, String> params = new HashMap<>();
        params.put("brandId", "101");
        view.update(params);
        // One page gives 12 rows: the head at row 0, ten products, and a footer at row 11.
        waitFor(() -> count(list) == 12);
        // The head reports the brand's total of 12 products, more than the first page holds.
        assertEquals("共12款产品", ((TextView) row(list, 0).findViewById(R.id.tv_count)).getText().toString());
        // Showing the last row asks for the next page; the last page asks for no more. The footer
        // row says which.
        assertEquals("加载更多", ((TextView) row(list, 11)).getText().toString());
        // Laying out row 11 above asked for page two, which adds two products: 12 products + head
        // + footer = 14.
        waitFor(() -> count(list) == 14);
        assertEquals("没有更多了", ((TextView) row(list, 13)).getText().toString());
        // Idles the looper so that a request triggered by showing the last footer would be logged
        // before the count is checked.
        waitFor(() -> true);
        // Exactly two requests: showing the footer on the last page asked for no third page.
        assertEquals(2, calls("GET /policy/brand/101/products"));

        // A brand the server doesn't know: the empty state and the server's message.
        params.put("brandId", "999");
        // Reusing the same map with a new id replaces the list's content.
        view.update(params);
        waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.mession_empty).getVisibility());
        // The toast text is the message from the server's answer.
        assertEquals("品牌不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotProductsPageByPageAndPullToRefresh() {
        HotProductListView view = new HotProductListView(host, null);
        RecyclerView list = show(view);
        view.update(new HashMap<String, String>());
        waitFor(() -> count(list) == 10);
        // Laying out the last row loads the next page, which brings the count from 10 to 12.
        row(list, 9);
        waitFor(() -> count(list) == 12);
        row(list, 11);
        waitFor(() -> true);
        // Still 12 after idling, so the second page was the last.
        assertEquals(12, count(list));

        SwipeRefreshLayout refresh = find(view, SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Waits until the hot-list path has been requested twice and the list is back to a first
        // page of 10 rows.
        waitFor(() -> calls("GET /erisk/company/product/hot/list") == 2 && count(list) == 10);
    }

    /**
     * Builds a product whose URL ends in its name, so a test can tell which product a tap opened.
     */
    private static ProductItemsBean product(String name) {
        ProductItemsBean product = new ProductItemsBean();
        product.setName(name);
        product.setProductUrl("https://m.sample-insurer.example/product/" + name);
        return product;
    }

    @Test
    public void allProductsOfABrandAndTheEmptyView() {
        BrandsProductListAllViewV2 view = new BrandsProductListAllViewV2(host, null);
        RecyclerView list = show(view);
        List<ProductItemsBean> products = new ArrayList<>();
        products.add(product("p1"));
        products.add(product("p2"));
        // Two products give three rows, so one row is not a product.
        view.update(products);
        assertEquals(3, count(list));
        // Tapping row 1 opens p2, the second product, so the extra row comes before the products.
        row(list, 1).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.sample-insurer.example/product/p2", web.getStringExtra("web_type_link"));

        // The cast picks the `Object`-typed `update` overload for the null argument.
        view.update((Object) null);
        assertEquals(0, count(list));
        assertEquals("没有数据", ((TextView) view.findViewById(R.id.mession_empty)).getText().toString());

        // The older all-products view shows its empty view for an empty list.
        BrandsProductListAllView first = new BrandsProductListAllView(host, null);
        show(first);
        first.update(Collections.emptyList());
        assertEquals(View.VISIBLE, first.findViewById(R.id.mession_empty).getVisibility());
    }

    @Test
    public void allBrandsUnderTheirAlpha() {
        AllBrandListView view = new AllBrandListView(host, null);
        RecyclerView list = show(view);
        List<Brand> brands = new ArrayList<>();
        for (String alpha : new String[]{"A", "A ", "B"}) {
            Brand brand = new Brand();
            brand.setAlpha(alpha);
            brand.setBrandShortName("brand " + alpha);
            brands.add(brand);
        }
        view.update(brands);
        // The three brands under two alpha headers make five rows; only those five types are
        // checked.
        assertEquals(6, count(list));
        int[] types = {0, 1, 1, 0, 1};
        for (int i = 0; i < types.length; i++) {
            // "A " with its trailing space sits under the same header as "A": rows 1 and 2 are
            // both brand rows after the single header at row 0.
            assertEquals(types[i], list.getAdapter().getItemViewType(i));
        }
    }
}
