/*
 * Drives the customer screens against the test backend, which keeps user 1001's customers as a
 * JSON array that the tests read after each save. ActivityCustomerAll is opened with a mode and a
 * customer id in its intent; fields are filled by id and the save button clicked, and the test
 * waits for the screen to finish before reading the array. A ContentProvider registered under the
 * contacts authority feeds the import screen, and the policy screen's rows and click target are
 * checked last.
 */
package com.calvivik.m.customer;

import static com.calvivik.m.customer.CustomerTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.customer.db.InteractionUtil;
import com.calvivik.m.customer.ui.ActivityCustomerAll;
import com.calvivik.m.customer.ui.ActivityCustomerImport;
import com.calvivik.m.customer.ui.ActivityCustomerPolicy;
import com.calvivik.m.customer.ui.PolicyDetailWebActivity;
import com.calvivik.m.data.CustomerData;
import com.calvivik.m.data.greendao.CustomerInteractionDao;
import com.chenganda.cms.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The customer screens: add, edit and import a customer; a customer's policies. */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {
    private Backend backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        CustomerTests.freshDatabase();
        TestBackend.signIn();
        backend = TestBackend.start();
    }

    private JsonArray customers() {
        // The array starts with six customers: an added one lands at index 6, and the edited c1001
        // is read at index 5.
        return backend.data().getAsJsonObject("customers").getAsJsonArray("1001");
    }

    private ActivityCustomerAll open(String mode, String uuid) {
        // customerUuid is put even when it is null, which is what the add mode passes.
        Intent intent = new Intent(app, ActivityCustomerAll.class).putExtra("customer_detail", mode).putExtra("customerUuid", uuid);
        return Robolectric.buildActivity(ActivityCustomerAll.class, intent).setup().get();
    }

    private static void type(ActivityCustomerAll screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addingSavesTheCustomerOnTheServerAndRecordsItsInteraction() throws Exception {
        ActivityCustomerAll screen = open(ActivityCustomerAll.DETAIL_ADD, null);
        // Saving the empty form adds nothing, so the array still holds six entries.
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(6, customers().size());
        type(screen, R.id.et_name, "赵敏");
        type(screen, R.id.et_phone, "13911112222");
        type(screen, R.id.et_birthday, "1990-05-06");
        screen.findViewById(R.id.rb_man).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        waitFor(screen::isFinishing);
        JsonObject added = customers().get(6).getAsJsonObject();
        // The new customer gets the next id c1007, the prefix letters ZM, sex 1 from the man
        // button, and the phone as its first contact value.
        assertEquals("c1007 赵敏 ZM 1 13911112222", added.get("customerId").getAsString() + " " + added.get("name").getAsString() + " "
                + added.get("namePrefix").getAsString() + " " + added.get("sex").getAsInt() + " " + added.getAsJsonArray("listCustomerContact").get(0).getAsJsonObject().get("cvalue").getAsString());
        // One local interaction of category 1 must be recorded for the new id.
        assertEquals(1, InteractionUtil.getInstance(app).getInteractionDao().queryBuilder()
                .where(CustomerInteractionDao.Properties.CustomerUuid.eq("c1007"), CustomerInteractionDao.Properties.Category.eq(1)).count());
    }

    @Test
    public void editingShowsTheCustomerAndSavesTheChange() throws Exception {
        ActivityCustomerAll screen = open(ActivityCustomerAll.DETAIL_EDIT, "c1001");
        // The customer loads asynchronously, so fields are read only after the screen's customer
        // field is set.
        waitFor(() -> screen.customer != null);
        assertEquals("13900000001", ((TextView) screen.findViewById(R.id.et_phone)).getText().toString());
        String label = ((TextView) screen.findViewById(R.id.tv_label)).getText().toString();
        // The label has the form sex | age | category; the age is matched as any digits because it
        // depends on today's date.
        assertTrue(label, label.matches("男 \\| \\d+岁 \\| 未设定类"));
        type(screen, R.id.et_name, "王明明");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor(screen::isFinishing);
        JsonObject edited = customers().get(5).getAsJsonObject();
        // Editing replaces the entry in place: the id stays, the name changes and the count stays
        // six.
        assertEquals("c1001 王明明 6", edited.get("customerId").getAsString() + " " + edited.get("name").getAsString() + " " + customers().size());
        assertEquals("13900000001", edited.getAsJsonArray("listCustomerContact").get(0).getAsJsonObject().get("cvalue").getAsString());
    }

    @Test
    public void theDetailsEditActionReopensTheCustomerForEditing() {
        // The customer_detail mode opens a read-only view with the name field disabled and an edit
        // item in the options menu.
        ActivityCustomerAll screen = open("customer_detail", "c1001");
        assertFalse(screen.findViewById(R.id.et_name).isEnabled());
        assertEquals("编辑", shadowOf(screen).getOptionsMenu().findItem(android.R.id.edit).getTitle());
        // The edit item starts the same screen again, in edit mode and for the same id.
        shadowOf(screen).clickMenuItem(android.R.id.edit);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCustomerAll.DETAIL_EDIT + " c1001", edit.getStringExtra("customer_detail") + " " + edit.getStringExtra("customerUuid"));
    }

    @Test
    public void aBirthdayThatDoesNotParseIsRefusedAndNothingIsSent() throws Exception {
        ActivityCustomerAll screen = open(ActivityCustomerAll.DETAIL_EDIT, "c1001");
        waitFor(() -> screen.customer != null);
        // A slash-separated date fails the yyyy-MM-dd parse: the toast names the expected format,
        // no save request reaches the backend, and the customer keeps its earlier birthday value
        // in milliseconds.
        type(screen, R.id.et_birthday, "2012/07/01");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("yyyy-MM-dd"));
        assertFalse(backend.log.contains("POST /customer/save"));
        assertEquals(478569600000L, (long) screen.customer.getBirthday());
    }

    /** The phone's contacts for the import. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Rows follow the caller's projection with four values each; contact 12 appears twice
            // with two numbers, and the import counts it as one contact.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"11", "孙丽", "13700000011", "SUN LI"});
            cursor.addRow(new Object[]{"12", "周杰", "13700000012", "ZHOU JIE"});
            cursor.addRow(new Object[]{"12", "周杰", "13700000013", "ZHOU JIE"});
            return cursor;
        }

        /**
         * The other operations change nothing and return true, null or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void importingMakesCustomersOfTheCheckedContactsAndCountsTheRest() throws Exception {
        // Registered under the platform contacts authority, so contact queries reach this
        // provider.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Three rows with two distinct ids count as two contacts that are not yet customers.
        assertEquals(2, new CustomerData(app).getNumberOfContactForCustomerGetNew());
        ActivityCustomerImport screen = Robolectric.buildActivity(ActivityCustomerImport.class).setup().get();
        assertEquals(2, screen.listView.getCount());
        // Only the first row is checked: it becomes a customer with prefix S and importContact 11,
        // and the count of contacts left drops to 1.
        screen.listView.setItemChecked(0, true);
        screen.findViewById(R.id.btn_ok).performClick();
        waitFor(screen::isFinishing);
        JsonObject imported = customers().get(6).getAsJsonObject();
        assertEquals("孙丽 S 11", imported.get("name").getAsString() + " " + imported.get("namePrefix").getAsString() + " " + imported.get("importContact").getAsString());
        assertEquals(1, new CustomerData(app).getNumberOfContactForCustomerGetNew());
    }

    @Test
    public void policiesShowTheirStatusAndOpenTheirPage() throws Exception {
        ActivityCustomerPolicy screen = Robolectric.buildActivity(ActivityCustomerPolicy.class).setup().get();
        // The list fills after the policy request returns, hence the wait for two rows.
        waitFor(() -> screen.listView.getCount() == 2);
        // Row 1 is built straight from the adapter; its second text line joins the company, status
        // and payment mode with middle dots and ends with the amount.
        TextView status = screen.listView.getAdapter().getView(1, null, screen.listView).findViewById(android.R.id.text2);
        assertEquals("太平洋人寿 · 失效 · 年缴 3100.0元", status.getText().toString());
        // Clicking row 0 opens the policy web page, and its link ends with that policy's number.
        screen.listView.performItemClick(null, 0, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(PolicyDetailWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_type_link").endsWith("/policy/P2026001"));
    }
}
