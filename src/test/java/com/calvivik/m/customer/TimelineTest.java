/*
 * Exercises the customer timeline end to end under Robolectric. Interactions are inserted through
 * InteractionUtil, then ActivityCustomerAll or ActivityCustomerActive is built against the test
 * backend, and the rendered row texts and the activities their spans and clicks start are checked.
 * setUp clears the database singletons before starting the backend and signing in, so each test
 * sees only its own records. The last test drives the row views directly, rebinding one view to
 * several records in turn.
 */
package com.calvivik.m.customer;

import static com.calvivik.m.customer.CustomerTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.calvivik.m.Message.ProposalMessageModel;
import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.customer.db.CustomerInteraction;
import com.calvivik.m.customer.db.CustomerInteractionV2;
import com.calvivik.m.customer.db.InteractionUtil;
import com.calvivik.m.customer.ui.ActivityCustomerActive;
import com.calvivik.m.customer.ui.ActivityCustomerAll;
import com.calvivik.m.customer.ui.PolicyDetailWebActivity;
import com.calvivik.m.data.greendao.CustomerInteractionDao;
import com.calvivik.m.homepage.CustomerEvent;
import com.chenganda.cms.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.customer.interaction.NoteActionItemView;
import app.customer.interaction.ProposalActionItemView;
import app.download.util.JsonUtils;
import app.main.core.ui.list.base.BaseItemView;
import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The timeline: the interaction store, the rows' sentences and the taps on their spans. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    /**
     * The Robolectric application is both the context records are written through and the one the
     * started activities use.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;
    /**
     * Collects each CustomerEvent delivered while this instance is registered on the default
     * EventBus; only the first test registers.
     */
    public final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Must run before anything touches the database, or InteractionUtil would still hold the
        // store filled by an earlier test.
        CustomerTests.freshDatabase();
        // The backend has to be started before signIn, and the screens below load customer "c1001"
        // from it.
        backend = TestBackend.start();
        TestBackend.signIn();
    }

    /**
     * EventBus calls this for each CustomerEvent posted between register and unregister in the
     * first test.
     */
    @Subscribe
    public void onEvent(CustomerEvent event) {
        events.add(event);
    }

    /**
     * Every record is tied to customer uuid "c1001", the one the screens are opened with. Its type
     * string is "i" plus the category, and millis is its time. The description is the JSON body,
     * or null as for the plain category-1 record.
     */
    private static void record(Context context, int category, String description, long millis) {
        CustomerInteraction interaction = new CustomerInteraction(null, "i" + category, category, description, 0, millis, "1001", "c1001");
        InteractionUtil.getInstance(context).insert(interaction);
    }

    /**
     * A RecyclerView creates no children until it is measured and laid out. The 4000-pixel height
     * gives every row here a child, so child index equals adapter position as long as nothing has
     * scrolled.
     */
    private static TextView textOf(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position).findViewById(id);
    }

    /**
     * Calls onClick on each ClickableSpan of the given class found over the whole text. This
     * reaches the span's handler without simulating a touch, and every matching span fires, not
     * just the first.
     */
    private static void tap(TextView text, Class<?> spanType) {
        for (ClickableSpan span : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            if (spanType.isInstance(span)) span.onClick(text);
        }
    }

    @Test
    public void storedInteractionsShowAsSentencesWhoseSpansOpenTheirScreens() throws Exception {
        // Registering before the inserts lets the count below show that each of the three inserts
        // posts one CustomerEvent. Unregistering right after keeps later events out of the count.
        EventBus.getDefault().register(this);
        long now = System.currentTimeMillis();
        record(app, 1, null, now - 3000);
        record(app, 2, "{\"noteContent\":\"约下周面谈\",\"noteId\":\"n1\"}", now - 2000);
        record(app, 3, "{\"policyNo\":\"P2026001\"}", now - 1000);
        EventBus.getDefault().unregister(this);
        assertEquals(3, events.size());
        // A greenDAO query on category 2 finds only the note record, so the three categories were
        // stored as three distinct rows.
        assertEquals(1, InteractionUtil.getInstance(app).query(InteractionUtil.getInstance(app).getInteractionDao().queryBuilder()
                .where(CustomerInteractionDao.Properties.Category.eq(2))).size());

        Intent intent = new Intent(app, ActivityCustomerAll.class).putExtra("customer_detail", "customer_detail")
                .putExtra("customerUuid", "c1001").putExtra("VIEW_PAGER_INDEX", 1);
        ActivityCustomerAll screen = Robolectric.buildActivity(ActivityCustomerAll.class, intent).setup().get();
        // The customer arrives from the backend asynchronously; the names in the sentences come
        // from it and not from the records. waitFor blocks until it is set, then drains the main
        // looper so the list is filled.
        waitFor(() -> screen.customer != null);
        RecyclerView list = screen.findViewById(R.id.rv_timeline);
        // Four items for three records: positions 1 to 3 hold the records newest first (policy,
        // note, creation), so position 0 is not one of them.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView policy = textOf(list, 1, R.id.act_container);
        assertEquals("为 王明 录入了保单 P2026001", policy.getText().toString());
        assertEquals("约下周面谈", textOf(list, 2, R.id.content_des).getText().toString());
        assertEquals("新建了客户 王明", textOf(list, 3, R.id.act_container).getText().toString());

        // The policy-number span opens the policy detail page, whose link ends with the record's
        // policyNo.
        tap(policy, app.download.util.PolicyLinkSpan.class);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(PolicyDetailWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_type_link").endsWith("/policy/P2026001"));
        // The customer-name span on the same sentence starts the customer screen at page index 2,
        // with the record's customer uuid.
        tap(policy, app.download.util.TimelineClickSpan.class);
        Intent customer = shadowOf(screen).getNextStartedActivity();
        // Both extras are joined so that one assertion checks the uuid and the page index
        // together.
        assertEquals("c1001 2", customer.getStringExtra("customerUuid") + " " + customer.getIntExtra("VIEW_PAGER_INDEX", -1));

        // Selecting the fourth tab filters the timeline to two rows.
        screen.tabs.getTabAt(3).select();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void dynamicRowsTellWhoSentOrReadWhichProposalAndOpenTheTrace() throws Exception {
        // The backend's stored dynamics for customer "1001" are edited before the screen is built,
        // so the screen reads the edited list. Entry i is dated i minutes before now, which keeps
        // the entries recent and newest first.
        JsonArray dynamics = backend.data().getAsJsonObject("customerDynamics").getAsJsonArray("1001");
        for (int i = 0; i < dynamics.size(); i++) {
            dynamics.get(i).getAsJsonObject().addProperty("activeTime", System.currentTimeMillis() - i * 60000L);
        }
        // An extra entry for customer "c9", dated in 1970, is added, yet the list below is awaited
        // at exactly two rows.
        dynamics.add(new Gson().fromJson("{\"customerId\":\"c9\",\"activeTime\":1000,\"activeType\":1}", JsonObject.class));
        ActivityCustomerActive screen = Robolectric.buildActivity(ActivityCustomerActive.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // The rows load asynchronously, so the test waits for the count rather than asserting
        // right after setup.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("王明 查看了方案《王明的家庭保障方案》", textOf(list, 0, R.id.tv_content).getText().toString());
        assertEquals("向 王明 发送了方案《王明的家庭保障方案》", textOf(list, 1, R.id.tv_content).getText().toString());
        assertEquals("", textOf(list, 1, R.id.tv_date).getText().toString());
        TextView span = textOf(list, 0, R.id.tv_time_span);
        assertEquals("1分35秒", span.getText().toString());
        // Clicking the viewing duration on the first row opens the proposal's trace page in
        // WebBaseActivity.
        span.performClick();
        Intent trace = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), trace.getComponent().getClassName());
        assertEquals("trace/proposal/pp1", trace.getStringExtra("web_type_link"));
    }

    @Test
    public void aProposalRecordReadsOutTheViewingAndATapMarksItRead() throws Exception {
        // A category-4 record whose JSON carries the proposal name, the customer name and two
        // links: contentURL, opened by the name span, and traceURL, opened by the row body.
        record(app, 4, "{\"ID\":\"pp1\",\"customerName\":\"王明\",\"proposalName\":\"家庭保障\","
                + "\"traceURL\":\"trace/pp1\",\"contentURL\":\"proposal/pp1\"}", 1796990000000L);
        // Unlike the first test there is no customer_detail extra, and the screen starts on page
        // index 4.
        Intent intent = new Intent(app, ActivityCustomerAll.class).putExtra("customerUuid", "c1001").putExtra("VIEW_PAGER_INDEX", 4);
        ActivityCustomerAll host = Robolectric.buildActivity(ActivityCustomerAll.class, intent).setup().get();
        waitFor(() -> host.customer != null);
        TextView act = textOf(host.timeline, 1, R.id.act_container);
        View row = host.timeline.getChildAt(1);
        assertEquals("王明 查看了保险方案 《家庭保障》", act.getText().toString());
        TextView content = row.findViewById(R.id.content_des);
        // The month in the sentence is fixed, but day and clock are matched as digits only, since
        // how the stored millis format depends on the default time zone.
        assertTrue(content.getText().toString().matches("尊敬的客户，您的准客户王明在2026-12-\\d\\d \\d\\d:\\d\\d，查看了保险方案家庭保障"));
        // The unread marker shows before the row is tapped and is gone afterwards, so tapping the
        // content both opens the trace page and marks the record read.
        assertEquals(View.VISIBLE, row.findViewById(R.id.read_status).getVisibility());
        tap(act, app.download.util.TimelineClickSpan.class);
        assertEquals("proposal/pp1", shadowOf(host).getNextStartedActivity().getStringExtra("web_type_link"));
        row.findViewById(R.id.content_container).performClick();
        assertEquals("trace/pp1", shadowOf(host).getNextStartedActivity().getStringExtra("web_type_link"));
        assertEquals(View.GONE, row.findViewById(R.id.read_status).getVisibility());
    }

    @Test
    public void aReboundRowShowsOnlyItsOwnRecord() {
        // One view is bound to two records in turn, as a recycled row would be. After the second,
        // empty-description update, clicking the content reports nothing, so the view keeps no
        // note from the first record.
        NoteActionItemView note = new NoteActionItemView(app);
        List<String> taps = new ArrayList<>();
        note.setOnClickViewListener(new BaseItemView.OnClickViewListener() {
            @Override
            public void onContentClick(View v, String content) {
                taps.add(content);
            }
        });
        for (String description : new String[]{"{\"noteContent\":\"约下周面谈\",\"noteId\":\"n1\"}", ""}) {
            CustomerInteractionV2 interaction = new CustomerInteractionV2();
            interaction.setCategory(2);
            interaction.setUpdateTime(1796990000);
            interaction.setDescription(description);
            note.update(interaction);
        }
        note.onClick(note.contentDesView);
        assertTrue(taps.isEmpty());

        // A proposal record may come without its time.
        ProposalActionItemView proposal = new ProposalActionItemView(app);
        // The first proposal record carries read=true and a time; the second carries neither.
        // After the second update the content has no time clause, both time labels are empty and
        // the unread marker is visible again, so nothing from the first record survives.
        ProposalMessageModel viewed = JsonUtils.fromJson("{\"customerName\":\"王明\",\"proposalName\":\"家庭保障\",\"read\":true}", ProposalMessageModel.class);
        viewed.setUpdateTime(1796990000L);
        proposal.update(viewed);
        proposal.update(JsonUtils.fromJson("{\"customerName\":\"李华\",\"proposalName\":\"养老规划\"}", ProposalMessageModel.class));
        assertEquals("尊敬的客户，您的准客户李华，查看了保险方案养老规划", proposal.contentDesView.getText().toString());
        assertEquals("", proposal.timeLabelView.getText().toString() + proposal.dateLabelView.getText());
        assertEquals(View.VISIBLE, proposal.readStatusView.getVisibility());
    }
}
