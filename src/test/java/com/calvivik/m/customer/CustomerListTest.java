/*
 * Opens the customer tab of the main activity, with the customer fragment first and contacts
 * permission granted or not. The tests check how the list is grouped, where taps lead, and what
 * happens offline or without permission. Each test starts from a fresh database and a signed-in
 * user. names() flattens the list into text, writing a section's key and a colon before the entry
 * that starts each section, so a whole grouping is compared as one string.
 */
package com.calvivik.m.customer;

import static com.calvivik.m.customer.CustomerTests.next;
import static com.calvivik.m.customer.CustomerTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.customer.db.CustomerDBManager;
import com.calvivik.m.customer.entity.CustomerSimple;
import com.calvivik.m.customer.fragment.CustomerMainFragment;
import com.calvivik.m.customer.model.CustomerModelNew;
import com.calvivik.m.customer.ui.ActivityCustomerActive;
import com.calvivik.m.customer.ui.ActivityCustomerAll;
import com.calvivik.m.customer.ui.ActivityCustomerImport;
import com.calvivik.m.customer.ui.ActivityCustomerPolicy;
import com.calvivik.m.customer.view.CustomerMainContentView;
import com.chenganda.cms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.lib.helper.PreferenceUtils;

/** The customer tab: from the stand-in or SQLite, in sections, its entries and the contacts dialog. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        CustomerTests.freshDatabase();
        TestBackend.signIn();
    }

    /**
     * Permission is granted before the activity is built so the tab sees it from the start; the
     * customer fragment is taken as the first fragment in the manager.
     */
    private CustomerMainContentView openTab(boolean contactsGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (contactsGranted) shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((CustomerMainFragment) home.getSupportFragmentManager().getFragments().get(0)).contentView;
    }

    private static String names(CustomerMainContentView view) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < view.customers.size(); i++) {
            CustomerModelNew c = view.customers.get(i);
            // An entry starts a section when its section's first position equals its own position;
            // any later entry of that section gets no key prefix.
            if (view.getSectionPosition(view.getSectionForPosition(i)) == i) s.append(c.sortKeyChar).append(':');
            s.append(c.name).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void listsTheServersCustomersInSectionsAndKeepsThemForOffline() throws Exception {
        CustomerMainContentView view = openTab(true);
        waitFor(() -> view.customers.size() == 6);
        // Keys that are not letters are grouped under # ahead of A, and entries that share a
        // letter share one section in the order listed.
        assertEquals("#:1号客户 A:Alice L:刘洋 李娜 W:王明 Z:张伟", names(view));
        // Measures and lays out the RecyclerView by hand in a 480 by 2000 box, so it creates child
        // views that can be read by index.
        view.recyclerView.measure(0, 0);
        view.recyclerView.layout(0, 0, 480, 2000);
        TextView section = view.recyclerView.getChildAt(1).findViewById(R.id.tv_section);
        assertEquals("A", section.getText().toString());
        // Child 3 is the second entry of the L section, so its section header is GONE; only a
        // section's first entry shows the letter.
        assertEquals(View.GONE, view.recyclerView.getChildAt(3).findViewById(R.id.tv_section).getVisibility());
        // The fetched list reaches SQLite asynchronously, so the test waits for six stored rows.
        waitFor(() -> CustomerDBManager.getInstance().getSimpleCustomers(home).size() == 6);

        // Clicking an entry opens the full customer screen; the four header actions are then
        // clicked in turn, and each opens its own screen in this order.
        view.recyclerView.getChildAt(4).findViewById(R.id.ll_customer).performClick();
        assertEquals(ActivityCustomerAll.class.getName(), next(home));
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.customer_new, R.id.customer_import, R.id.rl_item_view_30, R.id.rl_item_view_policy}) {
            view.findViewById(id).performClick();
            opened.add(next(home));
        }
        assertEquals(Arrays.asList(ActivityCustomerAll.class.getName(), ActivityCustomerImport.class.getName(),
                ActivityCustomerActive.class.getName(), ActivityCustomerPolicy.class.getName()), opened);
    }

    @Test
    public void offlineListsTheSavedCustomers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<CustomerSimple> saved = new ArrayList<>();
        // One saved customer has an empty prefix, one has a prefix and one has a null prefix; the
        // expected text shows a lowercase name still sorted under A.
        for (String[] row : new String[][]{{"c1", "Bob", ""}, {"c2", "陈晨", "C"}, {"c3", "anna", null}}) {
            CustomerSimple s = new CustomerSimple();
            s.setCustomerId(row[0]);
            s.setName(row[1]);
            s.setNamePrefix(row[2]);
            saved.add(s);
        }
        CustomerDBManager.getInstance().saveSimpleCustomers(app, saved);
        // Dropping the network before the tab opens makes it list the saved rows instead of
        // calling the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CustomerMainContentView view = openTab(true);
        waitFor(() -> view.customers.size() == 3);
        assertEquals("A:anna B:Bob C:陈晨", names(view));
    }

    @Test
    public void withoutContactsAccessTheDialogAsksAndARefusalIsRemembered() throws Exception {
        openTab(false);
        // The dialog is found by the tag the content view shows it under; its left button refuses,
        // which stores true under READ_CONTACTS_PERMISSION.
        EBTDialog dialog = (EBTDialog) home.getSupportFragmentManager().findFragmentByTag("CustomerMainContentView");
        assertNotNull(dialog);
        TextView message = dialog.getView().findViewById(R.id.txt_message);
        assertTrue(message.getText().toString().contains("通讯录权限"));
        dialog.getView().findViewById(R.id.dialog_left).performClick();
        assertTrue(PreferenceUtils.getBoolean(home, "READ_CONTACTS_PERMISSION", false));
    }
}
