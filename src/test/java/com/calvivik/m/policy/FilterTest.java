/*
 * Robolectric tests for the brand filter view and the insurer list adapter. `setUp` signs in,
 * hosts a `SpecProductFilterView` in a fresh activity, keeps its first `RecyclerView` as `list`,
 * and registers the test on the default EventBus. Each `BrandFilterEvent` and `BrandSelectedEvent`
 * posted by the view then lands in `events`. The tests call the view's `update`, wait until `list`
 * reaches the expected row count, then tap rows and check the recorded events and check-mark
 * visibility. `tearDown` unregisters the test, so the process-wide bus stops delivering to it.
 */
package com.calvivik.m.policy;

import static com.calvivik.m.policy.Views.count;
import static com.calvivik.m.policy.Views.find;
import static com.calvivik.m.policy.Views.row;
import static com.calvivik.m.policy.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.data.bean.TempDividerBrand;
import com.calvivik.m.data.entity.CompanyInfo;
import com.calvivik.m.proposal_v2.event.BrandFilterEvent;
import com.calvivik.m.wiki.SectionProductFilterBrand;
import com.calvivik.m.wiki.SpecProductFilterView;
import com.calvivik.m.wiki.adapter.CorpsAdapter;
import com.chenganda.cms.R;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.lib.helper.PreferenceUtils;
import app.core.base.product.event.BrandSelectedEvent;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private AppCompatActivity host;
    private SpecProductFilterView view;
    private RecyclerView list;
    /**
     * Holds the posted events in arrival order, so `events.get(0)` is the first tap's event and
     * `events.size()` counts the taps that posted one.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.signIn();
        // ButterKnife drops taps until a posted reset runs; a test that ended before it ran must not
        // block these.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // `setup()` takes the activity through create, start and resume, so the content view set
        // below is attached to a live window.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        view = new SpecProductFilterView(host, null);
        host.setContentView(view);
        // `find` searches depth first, so this is the first `RecyclerView` inside the filter view.
        list = find(view, RecyclerView.class);
        // Registering here and unregistering in `tearDown` pairs up per test; the default bus is
        // shared, and a leftover registration would keep receiving other tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFilter(BrandFilterEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onSelected(BrandSelectedEvent event) {
        events.add(event);
    }

    /**
     * `row` measures and lays out the list first, so the view holder at `position` exists before
     * the child with `id` is read as a `TextView`.
     */
    private String text(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void aBrandTapFiltersByIt() {
        Brand selected = new Brand();
        selected.setBrandId(105);
        // Mode 1 with brand 105 as the current selection.
        view.update(selected, 1);
        // A, B, C, D (two brands), F: a header over each alpha.
        waitFor(() -> count(list) == 11);
        // Each alpha's header comes just before its brands: A 0–1, B 2–3, C 4–5, D 6, its brands
        // at 7 and 8, F 9–10.
        assertEquals("D", text(6, R.id.txt));
        // Row 7 is followed by another D brand, so its divider shows; row 8 ends the D group, so
        // its divider is gone, and its check mark is visible.
        assertEquals(View.VISIBLE, row(list, 7).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, row(list, 8).findViewById(R.id.divider).getVisibility());
        assertEquals(View.VISIBLE, row(list, 8).findViewById(R.id.iv_cb).getVisibility());

        // Row 1 is the only A brand, id 101.
        row(list, 1).findViewById(R.id.item_root).performClick();
        assertEquals(101, ((BrandFilterEvent) events.get(0)).brand.getBrandId());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_cb).getVisibility());
        // `waitFor(() -> true)` returns at once and then idles the main looper, which runs the
        // posted tap reset so the next click is not dropped.
        waitFor(() -> true);
        row(list, 1).findViewById(R.id.item_root).performClick();
        // The second tap lands on a row that is already checked, so no second event is posted.
        assertEquals(1, events.size());

        // Rebound with no brand selected, the row is unchecked and a tap filters again.
        SectionProductFilterBrand brandRow = (SectionProductFilterBrand) row(list, 1);
        brandRow.update(brandRow.brand, new TempDividerBrand());
        assertEquals(View.GONE, brandRow.ivCb.getVisibility());
        // Idles the looper again so the debounce lets this tap through.
        waitFor(() -> true);
        brandRow.itemRoot.performClick();
        assertEquals(2, events.size());
    }

    @Test
    public void inSelectModeATapPicksTheBrandAndCloses() {
        // A single recent brand, 102, is stored as JSON in preferences before the view reads it.
        PreferenceUtils.putString(host, "1001_recent", "[{\"brandId\":102,\"brandShortName\":\"百年人寿\"}]");
        view.update(null, 2);
        // Mode 2 adds a "最近浏览" header and the one recent brand ahead of the 11 alpha rows: 2 + 11
        // = 13.
        waitFor(() -> count(list) == 13);
        assertEquals("最近浏览", text(0, R.id.txt));
        assertEquals(2, list.getAdapter().getItemViewType(1));
        // In select mode the tap posts a `BrandSelectedEvent` instead of a filter event and
        // finishes the host activity.
        row(list, 1).findViewById(R.id.item_root).performClick();
        assertEquals(102, ((BrandSelectedEvent) events.get(0)).brand.getBrandId());
        assertTrue(host.isFinishing());
    }

    /**
     * Builds a `CompanyInfo` by setting its public fields directly.
     */
    private static CompanyInfo company(int id, String name, int weight) {
        CompanyInfo company = new CompanyInfo();
        company.Id = id;
        company.Name = name;
        company.Weight = weight;
        return company;
    }

    @Test
    public void insurerIconsMarkTheCardCompanyAndPrimaryCompanies() {
        // Company 5 is passed as the card company below; 6 has weight 100; 7 has weight 20000 and
        // is not the card company.
        List<CompanyInfo> companies = Arrays.asList(company(5, "安心人寿", 20000), company(6, "百年人寿", 100), company(7, "长城人寿", 20000));
        CorpsAdapter adapter = new CorpsAdapter(host, companies, 5);
        ImageView card = adapter.getView(0, null, null).findViewById(R.id.iv_card_corp);
        // The Robolectric shadow reports which resource the drawable was created from.
        assertEquals(R.drawable.icon_card_corp, shadowOf(card.getDrawable()).getCreatedFromResId());
        // A null `convertView` makes the adapter inflate a new row.
        View primary = adapter.getView(1, null, null);
        assertEquals("百年人寿", ((TextView) primary.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.icon_primary_corp, shadowOf(((ImageView) primary.findViewById(R.id.iv_card_corp)).getDrawable()).getCreatedFromResId());
        // A recycled row is reset.
        assertEquals(View.INVISIBLE, adapter.getView(2, primary, null).findViewById(R.id.iv_card_corp).getVisibility());
        // Without a card company the first row is a plain one.
        assertEquals(View.INVISIBLE, new CorpsAdapter(host, companies, null).getView(0, null, null).findViewById(R.id.iv_card_corp).getVisibility());
    }
}
