/*
 * Opens the shared DatabaseManager around each table operation and closes it afterwards, so these
 * calls nest with other users through its open count. Rows move by reflection on public fields:
 * insertObject turns an object's fields into columns, and getListOfCustomerSimple uses sql2VOList
 * to go back the other way. getNewContacts checks the contacts provider's phone rows against the
 * raw ids already stored in customer_from_contact. The badge count is just the size of that list,
 * so each count reruns both queries.
 */
package com.calvivik.m.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.calvivik.m.customer.entity.CustomerContact;
import com.calvivik.m.customer.entity.CustomerDetail;
import com.calvivik.m.customer.entity.CustomerSimple;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.shared.core.customer.sort.SortKeyHelper;

/**
 * The customer tables of the app database (customer_simple, customer_from_contact ...), and the
 * phone's contacts that are not customers yet.
 */
public class CustomerData {
    private final Context context;
    private final DatabaseManager databaseManager;

    public CustomerData(Context context) {
        this.context = context;
        this.databaseManager = DatabaseManager.getInstance(context);
    }

    public void clearTable(String table) {
        // The null where clause deletes every row, but the table itself stays.
        databaseManager.open().delete(table, null, null);
        databaseManager.close();
    }

    public List<CustomerSimple> getListOfCustomerSimple() {
        databaseManager.open();
        try {
            return databaseManager.sql2VOList("SELECT * FROM customer_simple", new CustomerSimple());
        } finally {
            databaseManager.close();
        }
    }

    /** One row of the object's public fields, leaving out statics, nulls and @DataAnnotationExcept fields. */
    public long insertObject(String table, Object object) {
        ContentValues values = new ContentValues();
        for (Field field : object.getClass().getFields()) {
            // getFields returns public fields, including inherited ones; statics and annotated
            // fields are skipped, so they never become columns.
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(DataAnnotationExcept.class)) continue;
            try {
                Object value = field.get(object);
                // Every value is stored as its String.valueOf text, so an int 3 goes in as "3";
                // null fields are left out, and their columns take the table's default.
                if (value != null) values.put(field.getName(), String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        databaseManager.open();
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            return databaseManager.insert(table, null, values);
        } finally {
            databaseManager.close();
        }
    }

    /** The number of the phone's contacts that no customer was made from yet (the badge). */
    public long getNumberOfContactForCustomerGetNew() {
        return getNewContacts().size();
    }

    /**
     * The phone's contacts with a number that no customer was made from (customer_from_contact),
     * as new customers: name, the contact's raw id as importContact, its number as phone contact.
     */
    public List<CustomerDetail> getNewContacts() {
        // These are the raw contact ids already linked to a customer.
        List<String> imported = new ArrayList<>();
        databaseManager.open();
        try (Cursor c = databaseManager.rawQuery("SELECT contactRawId FROM customer_from_contact", null)) {
            while (c.moveToNext()) imported.add(c.getString(0));
        } finally {
            databaseManager.close();
        }
        // The LinkedHashMap keeps the provider's sort-key order and is keyed by raw id, so a
        // contact with two numbers appears once, with whichever number comes first.
        Map<String, CustomerDetail> contacts = new LinkedHashMap<>();
        String[] columns = {Phone.RAW_CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY};
        try (Cursor c = context.getContentResolver().query(Phone.CONTENT_URI, columns, null, null, Phone.SORT_KEY_PRIMARY)) {
            // ContentResolver.query can return null, which is treated as no contacts.
            while (c != null && c.moveToNext()) {
                String rawId = c.getString(0);
                // A raw id is skipped if it was already imported or already taken in this pass.
                if (imported.contains(rawId) || contacts.containsKey(rawId)) continue;
                CustomerDetail customer = new CustomerDetail();
                customer.setName(c.getString(1));
                // namePrefix is the String form of the character SortKeyHelper derives from the
                // contact's sort key.
                customer.setNamePrefix(String.valueOf(SortKeyHelper.getSortKeyChar(c.getString(3))));
                customer.setImportContact(rawId);
                CustomerContact phone = new CustomerContact();
                phone.setCtype(1);
                phone.setCvalue(c.getString(2));
                // The new customer starts with one contact entry, holding the phone number, in a
                // mutable list.
                customer.setListCustomerContact(new ArrayList<>(Collections.singletonList(phone)));
                contacts.put(rawId, customer);
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
