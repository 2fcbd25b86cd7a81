/*
 * Offers customer list operations through a lazily created singleton. Most methods build a new
 * CustomerData for the given Context and hand table clearing, badge counting, listing and single
 * inserts to it. saveSimpleCustomers instead writes directly through the shared DatabaseManager:
 * it compiles one INSERT into customer_simple and binds each list element inside a single
 * transaction. The manager keeps no state beyond the singleton instance, so the order in which its
 * methods are called does not matter.
 */
package com.calvivik.m.customer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calvivik.m.customer.entity.CustomerDetail;
import com.calvivik.m.customer.entity.CustomerSimple;
import com.calvivik.m.data.CustomerData;
import com.calvivik.m.data.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class CustomerDBManager {
    private static CustomerDBManager instance;

    private CustomerDBManager() {
    }

    public static CustomerDBManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CustomerDBManager.class) {
                if (instance == null) {
                    instance = new CustomerDBManager();
                }
            }
        }
        return instance;
    }

    public void clearTable(Context context, String tableName) {
        CustomerData customerData = new CustomerData(context);
        customerData.clearTable(tableName);
    }

    public long getBadgeViewNum(Context context) {

        CustomerData customerData = new CustomerData(context);

        return customerData.getNumberOfContactForCustomerGetNew();

    }

    /**
     * Names keep the order returned by getListOfCustomerSimple, and a customer with a null name
     * adds null to the list.
     */
    public List<String> getSimpleCustomerNames(Context context) {
        List<CustomerSimple> list = getSimpleCustomers(context);

        List<String> names = new ArrayList<>();
        for (CustomerSimple customer : list) {
            names.add(customer.getName());
        }

        return names;
    }

    public List<CustomerSimple> getSimpleCustomers(Context context) {
        CustomerData customerData = new CustomerData(context);

        return customerData.getListOfCustomerSimple();
    }

    public void saveSimpleCustomer(Context context, CustomerDetail customer, String id) {
        CustomerData customerData = new CustomerData(context);

        CustomerSimple customerSimple = new CustomerSimple();
        customerSimple.setCustomerId(id);
        customerSimple.setPortraitPath(customer.getPortraitPath());
        customerSimple.setName(customer.getName());
        customerSimple.setSex(customer.getSex());
        // A customer saved this way always gets tag 0. The customerId is the caller's id argument,
        // not a value read from the detail.
        customerSimple.setTag(0);
        customerData.insertObject("customer_simple", customerSimple);
    }

    public void saveSimpleCustomers(Context context, List<CustomerSimple> list) {

        // A null list returns before the database is opened. An empty list still opens the
        // database, runs an empty transaction and closes it.
        if (list == null) return;
        //sql
        StringBuffer sb = new StringBuffer();
        sb.append("INSERT INTO customer_simple(customerId,name,namePrefix,portraitPath,tag,sex)");

        sb.append(" VALUES( ?, ?, ?, ?, ?, ?)");

        DatabaseManager dbManager = DatabaseManager.getInstance(context);
        dbManager.open();
        SQLiteDatabase db = dbManager.getSqliteDatabase();

        SQLiteStatement sqLiteStatement = db.compileStatement(sb.toString());
        db.beginTransaction();
        try {
            for (CustomerSimple customer : list) {
                // index restarts at 1 for each row because SQLite parameters are 1-based and the
                // same compiled statement is rebound for every customer. Null strings are bound as
                // empty strings and null numbers as 0, so a customer with null tag and sex stores
                // 0 and 0.
                int index = 1;

                sqLiteStatement.bindString(index++, customer.getCustomerId() == null ? "" : customer.getCustomerId());
                sqLiteStatement.bindString(index++, customer.getName() == null ? "" : customer.getName());
                sqLiteStatement.bindString(index++, customer.getNamePrefix() == null ? "" : customer.getNamePrefix());
                sqLiteStatement.bindString(index++, customer.getPortraitPath() == null ? "" : customer.getPortraitPath());
                sqLiteStatement.bindLong(index++, customer.getTag() == null ? 0 : customer.getTag());
                sqLiteStatement.bindLong(index++, customer.getSex() == null ? 0 : customer.getSex());

                sqLiteStatement.executeInsert();
            }
            // This line is reached only if every insert succeeded. An exception skips it, so
            // endTransaction rolls back the whole batch and the exception is only printed.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            sqLiteStatement.close();
        }
        dbManager.close();
    }
}
