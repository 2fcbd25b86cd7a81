/*
 * Asks for permission to read contacts and, once it is granted, lists the phone's contacts that
 * CustomerData reports as not yet imported in a multiple-choice list. If permission is refused,
 * the screen closes. The import button maps the checked row positions back onto the contacts
 * field, which works because the row texts are built in that same order. The checked contacts are
 * saved one after another. Only when every save has succeeded are the customers registered as new,
 * the refresh and badge events posted, and the screen closed.
 */
package com.calvivik.m.customer.ui;

import android.Manifest;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.common.permission.rx.PermissionRequest;
import com.calvivik.m.customer.db.CustomerDBManager;
import com.calvivik.m.customer.entity.CustomerDetail;
import com.calvivik.m.customer.event.EventCustomerRefresh;
import com.calvivik.m.customer.event.EventRefreshBadge;
import com.calvivik.m.customer.model.CustomerFromContact;
import com.calvivik.m.data.CustomerData;
import com.chenganda.cms.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.ui.BaseActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Customers from the phone's contacts: lists the contacts that no customer was made from yet;
 * the checked ones become customers (name and number), each remembered in customer_from_contact.
 */
public class ActivityCustomerImport extends BaseActivity {
    public ListView listView;
    /**
     * Index i here is row i of the list, so this field and the adapter must always be replaced
     * together.
     */
    public List<CustomerDetail> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        setTitle("导入通讯录");
        // The shared layout holds both a RecyclerView and a ListView; this screen hides the first
        // and uses the second for its built-in check marks.
        findViewById(R.id.rv).setVisibility(View.GONE);
        listView = findViewById(R.id.list);
        listView.setVisibility(View.VISIBLE);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button importButton = findViewById(R.id.btn_ok);
        importButton.setText("导入");
        importButton.setVisibility(View.VISIBLE);
        importButton.setOnClickListener(v -> importChecked());
        // loadContacts queries the contacts provider, so it runs only after the permission result
        // is true.
        new PermissionRequest(this).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) loadContacts(); else finish();
        });
    }

    private void loadContacts() {
        contacts = new CustomerData(this).getNewContacts();
        List<String> names = new ArrayList<>();
        for (CustomerDetail contact : contacts) {
            names.add(contact.getName() + "  " + contact.getContactPhone());
        }
        // The simple_list_item_multiple_choice rows show a check mark that follows the ListView's
        // checked positions read in importChecked.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText("没有可导入的联系人");
        // The empty hint shows when every phone contact with a number has already been imported,
        // or when there are none.
        empty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void importChecked() {
        List<CustomerDetail> checked = new ArrayList<>();
        // The array is sparse and get(i) is false for rows never touched, so unchecked and
        // never-clicked rows are skipped alike; with three contacts and rows 0 and 2 checked,
        // checked becomes [contacts[0], contacts[2]].
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (positions.get(i)) checked.add(contacts.get(i));
        }
        // concatMap runs the saves in order, one at a time, and toList waits for all of them. With
        // nothing checked the empty list still reaches the success handler, which closes the
        // screen. If any save fails, the error goes to ErrorHandler, but rows recorded for earlier
        // saves stay.
        Observable.fromIterable(checked)
                .concatMap(contact -> ApiManager.getCustomerApi().saveCustomer(contact)
                        .map(result -> {
                            CustomerDetail saved = result.getData();
                            // The link row pairs the new customer's id and name with the contact's
                            // raw id, which getNewContacts reads to leave this contact out next
                            // time.
                            new CustomerData(getApplicationContext()).insertObject("customer_from_contact", new CustomerFromContact(
                                    UUID.randomUUID().toString(), saved.getName(), saved.getCustomerId(),
                                    contact.getName(), contact.getImportContact(), contact.getNamePrefix()));
                            CustomerDBManager.getInstance().saveSimpleCustomer(getApplicationContext(), saved, saved.getCustomerId());
                            return saved;
                        }))
                .toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    for (CustomerDetail customer : saved) {
                        // This runs on the main thread, after all saves, once for each saved
                        // customer id.
                        ActivityCustomerAll.recordNewCustomer(this, customer.getCustomerId());
                    }
                    // The refresh event carries the source tag "customer_import", and the badge
                    // event follows because the count of contacts not yet imported has just
                    // dropped.
                    EventBus.getDefault().post(new EventCustomerRefresh("customer_import"));
                    EventBus.getDefault().post(new EventRefreshBadge());
                    finish();
                }, e -> ErrorHandler.handleError(this, e));
    }
}
