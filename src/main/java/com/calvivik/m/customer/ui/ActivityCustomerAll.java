/*
 * Builds the customer screen from intent extras. The mode decides whether the form is editable and
 * has a save button, the tabs switch between the form and a timeline, and the customer's detail is
 * fetched when a uuid is given. Timeline pages are rebuilt from the local interaction store on
 * each switch and again after the detail arrives, grouped under month headers. Saving checks the
 * form and sends it; on success it stores a new customer locally, records its creation
 * interaction, posts a refresh event and closes.
 */
package com.calvivik.m.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvivik.m.Message.ProposalMessageModel;
import com.calvivik.m.customer.db.CustomerDBManager;
import com.calvivik.m.customer.db.CustomerInteraction;
import com.calvivik.m.customer.db.CustomerInteractionV2;
import com.calvivik.m.customer.db.InteractionUtil;
import com.calvivik.m.customer.entity.CustomerContact;
import com.calvivik.m.customer.entity.CustomerDetail;
import com.calvivik.m.customer.event.EventCustomerRefresh;
import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.data.greendao.CustomerInteractionDao;
import com.chenganda.cms.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.ui.BaseActivity;
import app.customer.interaction.CustomerActionItemView;
import app.customer.interaction.DayHeaderView;
import app.customer.interaction.NoteActionItemView;
import app.customer.interaction.PolicyActionItemView;
import app.customer.interaction.ProposalActionItemView;
import app.download.util.ActionRenderer;
import app.download.util.CommonUtils;
import app.download.util.DateUtils;
import app.download.util.JsonUtils;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.Line;
import app.main.core.ui.list.base.LineAdapter;
import app.shared.core.text.PinyinUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One customer (extra customerUuid): its details, and its timeline from the interaction store,
 * all of it or one category a page; VIEW_PAGER_INDEX picks the page shown first. With
 * customer_detail = customer_detail_edit the details are edited and saved (the read-only
 * customer_detail mode's 编辑 reopens them so); with customer_detail_add the form makes a new customer.
 */
public class ActivityCustomerAll extends BaseActivity {
    public static final String DETAIL_EDIT = "customer_detail_edit";
    public static final String DETAIL_ADD = "customer_detail_add";
    /**
     * Tab titles; index i must line up with PAGE_CATEGORIES[i], and index 0 is the form.
     */
    public static final String[] PAGES = {"资料", "动态", "保单", "笔记", "方案", "附件"};
    /** The interaction category each page shows (0 = all); page 0 shows the details. */
    private static final int[] PAGE_CATEGORIES = {-1, 0, ActionRenderer.POLICY, ActionRenderer.NOTE, ActionRenderer.PROPOSAL, ActionRenderer.ATTACHMENT};
    /**
     * View type of the month header rows; createRow checks it first, and its switch would not
     * compile if NOTE, POLICY or PROPOSAL also equaled 0.
     */
    private static final int DAY_HEADER = 0;

    /**
     * When null, the detail is not fetched and the timeline pages stay unfilled.
     */
    public String customerUuid;
    /**
     * Null until the fetched detail arrives; until then save() builds a new CustomerDetail.
     */
    public CustomerDetail customer;
    public TabLayout tabs;
    public View detailPage;
    public RecyclerView timeline;
    public LineAdapter adapter;
    private EditText nameEdit, birthdayEdit, phoneEdit;
    private RadioGroup sexGroup;
    private TextView labelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_all);
        customerUuid = getIntent().getStringExtra("customerUuid");
        String mode = getIntent().getStringExtra("customer_detail");
        // Any other mode, including the read-only customer_detail and no extra at all, leaves the
        // form read-only.
        boolean editable = DETAIL_EDIT.equals(mode) || DETAIL_ADD.equals(mode);
        setTitle(DETAIL_ADD.equals(mode) ? "新建客户" : "客户");
        detailPage = findViewById(R.id.detail_page);
        timeline = findViewById(R.id.rv_timeline);
        nameEdit = findViewById(R.id.et_name);
        birthdayEdit = findViewById(R.id.et_birthday);
        phoneEdit = findViewById(R.id.et_phone);
        sexGroup = findViewById(R.id.rg_sex);
        labelView = findViewById(R.id.tv_label);
        // Each field and each radio button is disabled on its own; the group itself is left
        // enabled.
        for (View field : new View[]{nameEdit, birthdayEdit, phoneEdit, findViewById(R.id.rb_man), findViewById(R.id.rb_woman)}) {
            field.setEnabled(editable);
        }
        // The save listener is set in every mode, but the button only shows when the form is
        // editable.
        findViewById(R.id.btn_save).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());

        timeline.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LineAdapter(this::createRow, () -> { });
        timeline.setAdapter(adapter);
        tabs = findViewById(R.id.tabs);
        for (String page : PAGES) {
            tabs.addTab(tabs.newTab().setText(page));
        }
        // Added before the start page is selected, so that selection fires it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Must be a valid tab index from 0 to 5, since getTabAt returns null for any other value.
        int page = getIntent().getIntExtra("VIEW_PAGER_INDEX", 0);
        tabs.getTabAt(page).select();
        // Needed for page 0: the first tab is already selected once it is added, so select() on it
        // fires onTabReselected, not onTabSelected. For any other page, showPage runs twice.
        showPage(page);
        if (customerUuid != null) {
            // The detail arrives after the first timeline render; showCustomer then renders the
            // selected page again.
            ApiManager.getCustomerApi().getCustomerDetail(customerUuid)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> showCustomer(result.getData()), e -> ErrorHandler.handleError(this, e));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the read-only mode offers 编辑.
        if ("customer_detail".equals(getIntent().getStringExtra("customer_detail"))) {
            menu.add(0, android.R.id.edit, 0, "编辑").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.edit) {
            return super.onOptionsItemSelected(item);
        }
        // Reopens with all the current extras except the mode, which becomes edit, and finishes
        // this screen so that back does not return to the read-only copy.
        startActivity(new Intent(getIntent()).putExtra("customer_detail", DETAIL_EDIT));
        finish();
        return true;
    }

    /**
     * Headers return early and are not made clickable; any category without its own view falls
     * through to CustomerActionItemView.
     */
    private BaseItemView createRow(int viewType) {
        BaseItemView row;
        switch (viewType) {
            case DAY_HEADER:
                return new DayHeaderView(this, viewType);
            case ActionRenderer.NOTE:
                row = new NoteActionItemView(this);
                break;
            case ActionRenderer.POLICY:
                row = new PolicyActionItemView(this);
                break;
            case ActionRenderer.PROPOSAL:
                row = new ProposalActionItemView(this);
                break;
            default:
                row = new CustomerActionItemView(this);
        }
        // Lets the names and numbers in the sentence open their screens.
        row.setClickable(true);
        return row;
    }

    /**
     * Always switches between the form and the timeline, but rebuilds the timeline only for pages
     * above 0 and only when a uuid is set.
     */
    public void showPage(int page) {
        detailPage.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        timeline.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        if (page > 0 && customerUuid != null) {
            showTimeline(PAGE_CATEGORIES[page]);
        }
    }

    /** The customer's interactions of a category (0 = all), newest first, under month headers. */
    private void showTimeline(int category) {
        InteractionUtil store = InteractionUtil.getInstance(this);
        // Loads all of the customer's interactions, latest update first; the category filter then
        // runs in memory.
        List<CustomerInteraction> stored = store.query(store.getInteractionDao().queryBuilder()
                .where(CustomerInteractionDao.Properties.CustomerUuid.eq(customerUuid))
                .orderDesc(CustomerInteractionDao.Properties.UpdateTime));
        List<Line> lines = new ArrayList<>();
        String lastMonth = null;
        for (CustomerInteraction interaction : stored) {
            if (category != 0 && interaction.getCategory() != category) continue;
            // A null update time is treated as 0.
            long millis = DateUtils.toMillis(interaction.getUpdateTime() == null ? 0 : interaction.getUpdateTime());
            String month = DateUtils.formatDate(millis, "yyyy-MM");
            // Because rows come newest first, each month gets one header: months M, M, M−1 give
            // header, row, row, header, row.
            if (!month.equals(lastMonth)) {
                lines.add(new Line(DAY_HEADER, millis));
                lastMonth = month;
            }
            // A row's line type is its category; proposals are parsed from their JSON description,
            // and all others become CustomerInteractionV2.
            lines.add(new Line(interaction.getCategory(), interaction.getCategory() == ActionRenderer.PROPOSAL
                    ? toProposal(interaction, millis) : toRow(interaction, millis)));
        }
        adapter.setLines(lines, false);
    }

    /** A stored interaction as the rows show it (time in seconds, with the customer's name). */
    private CustomerInteractionV2 toRow(CustomerInteraction interaction, long millis) {
        CustomerInteractionV2 row = new CustomerInteractionV2();
        row.setCategory(interaction.getCategory());
        // The row holds whole seconds in an int, e.g. 90500 ms becomes 90.
        row.setUpdateTime((int) (millis / 1000));
        row.setDescription(interaction.getDescription());
        row.setUuid(interaction.getUuid());
        row.setCustomerUuid(interaction.getCustomerUuid());
        // Before the detail arrives, the name typed in the form is used instead.
        row.setCustomerName(customer == null ? nameEdit.getText().toString() : customer.getName());
        return row;
    }

    /** A stored proposal record as its row shows it: the message in its description, time in seconds. */
    private static ProposalMessageModel toProposal(CustomerInteraction interaction, long millis) {
        // A null parse result is returned as it is, without a time.
        ProposalMessageModel proposal = JsonUtils.fromJson(interaction.getDescription(), ProposalMessageModel.class);
        if (proposal != null) {
            proposal.setUpdateTime(millis / 1000);
        }
        return proposal;
    }

    public void showCustomer(CustomerDetail detail) {
        customer = detail;
        nameEdit.setText(detail.getName());
        // Sex 1 checks the man button; 0, null or any other value checks the woman button.
        sexGroup.check(detail.getSex() != null && detail.getSex() == 1 ? R.id.rb_man : R.id.rb_woman);
        // A null birthday leaves the field empty.
        birthdayEdit.setText(detail.getBirthday() == null ? "" : DateUtils.formatDate(detail.getBirthday(), "yyyy-MM-dd"));
        phoneEdit.setText(detail.getContactPhone());
        // A Customer is filled only to build the age-and-career label; a missing age is passed as
        // -1.
        Customer model = new Customer();
        model.setSex(detail.getSex());
        model.setBirthday(detail.getBirthday() == null ? null : new Date(detail.getBirthday()));
        model.setAge(detail.getAge() == null ? -1 : detail.getAge());
        model.setCareerCategory(detail.getCareerCategory());
        labelView.setText(model.getAgeAndCategoryCn());
        // Renders the selected page again so that timeline rows pick up the loaded name.
        showPage(tabs.getSelectedTabPosition());
    }

    /** Saves the form; a new customer gets its "new customer" interaction, and the list reloads. */
    public void save() {
        String name = nameEdit.getText().toString().trim();
        // A blank or whitespace-only name stops the save with a toast.
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showShortToast(this, "请输入姓名");
            return;
        }
        String birthdayText = birthdayEdit.getText().toString().trim();
        Date birthday = DateUtils.parseDate(birthdayText);
        // Empty text saves with no birthday; non-empty text for which parseDate gives null stops
        // the save.
        if (birthday == null && !birthdayText.isEmpty()) {
            CommonUtils.showShortToast(this, "生日请按 yyyy-MM-dd 输入");
            return;
        }
        // The loaded detail is edited in place, so its fields change even if the request later
        // fails.
        CustomerDetail detail = customer == null ? new CustomerDetail() : customer;
        detail.setName(name);
        detail.setNamePrefix(PinyinUtils.getInitial(name));
        // 1 only when the man button is checked, else 0, including when neither button is checked.
        detail.setSex(sexGroup.getCheckedRadioButtonId() == R.id.rb_man ? 1 : 0);
        detail.setBirthday(birthday == null ? null : birthday.getTime());
        String phone = phoneEdit.getText().toString().trim();
        // Runs only for a non-empty phone that differs from the current one; an empty field leaves
        // the contacts as they were.
        if (!TextUtils.isEmpty(phone) && !phone.equals(detail.getContactPhone())) {
            CustomerContact contact = new CustomerContact();
            contact.setCtype(1);
            contact.setCvalue(phone);
            // The new phone comes first, followed by the old contacts whose type is set and is not
            // 1; older phones and entries with a null type are dropped. E.g. [phone A, type 2,
            // null type] with phone B gives [B, type 2].
            List<CustomerContact> contacts = new ArrayList<>(Collections.singletonList(contact));
            if (detail.getListCustomerContact() != null) {
                for (CustomerContact other : detail.getListCustomerContact()) {
                    if (other != null && other.ctype != null && other.ctype != 1) contacts.add(other);
                }
            }
            detail.setListCustomerContact(contacts);
        }
        // Taken before the request, from whether the detail already had an id.
        boolean isNew = detail.getCustomerId() == null;
        ApiManager.getCustomerApi().saveCustomer(detail)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A nonzero code or missing data shows the server's message and keeps the
                    // screen open.
                    if (result.code != 0 || result.getData() == null) {
                        CommonUtils.showShortToast(this, result.message);
                        return;
                    }
                    CustomerDetail saved = result.getData();
                    if (isNew) {
                        // Only a new customer is stored in the local customer database and gets a
                        // creation interaction.
                        CustomerDBManager.getInstance().saveSimpleCustomer(getApplicationContext(), saved, saved.getCustomerId());
                        recordNewCustomer(this, saved.getCustomerId());
                    }
                    EventBus.getDefault().post(new EventCustomerRefresh("customer_save"));
                    CommonUtils.showShortToast(this, "已保存");
                    finish();
                }, e -> ErrorHandler.handleError(this, e));
    }

    /** The "new customer" interaction of a customer just made. */
    public static void recordNewCustomer(android.content.Context context, String customerUuid) {
        // Stored with a random uuid, the CUSTOMER category and the current time in milliseconds;
        // static, so a caller needs only a context.
        CustomerInteraction interaction = new CustomerInteraction();
        interaction.setUuid(UUID.randomUUID().toString());
        interaction.setCategory(ActionRenderer.CUSTOMER);
        interaction.setCustomerUuid(customerUuid);
        interaction.setUpdateTime(Calendar.getInstance().getTimeInMillis());
        InteractionUtil.getInstance(context).insert(interaction);
    }
}
