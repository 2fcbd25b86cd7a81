/*
 * Opens the customer SQLite database through SQLiteOpenHelper and defines four tables: contacts
 * made into customers, customers, customer contact methods and customer addresses.
 * SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored version is
 * below the helper's version. onCreate runs the four create statements; onUpgrade drops all four
 * tables and recreates them, so any upgrade discards existing rows. The constructor that takes
 * only a name uses VERSION, and each constructor chains down to the full SQLiteOpenHelper
 * constructor, passing null for the cursor factory and error handler when they are omitted.
 */
package com.calvivik.m.customer.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CustomerDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "CustomerDB";
    /**
     * Raising this value on an installed app triggers onUpgrade, which wipes and recreates every
     * table below.
     */
    private static final int VERSION = 17;//数据库版本，升级要改！！！

    public CustomerDBHelper(Context context, String db_name) {
        this(context, db_name, VERSION);
    }

    /**
     * A version above the one already stored in the file makes SQLiteOpenHelper run onUpgrade on
     * first open.
     */
    public CustomerDBHelper(Context context,String db_name, int version) {
        this(context, db_name, null, version);
    }

    public CustomerDBHelper(Context context, String db_name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, db_name, factory, version, null);
    }

    public CustomerDBHelper(Context context, String db_name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, db_name, factory, version, errorHandler);
    }


    //获取联系人创建的客户
    public String create_sql_customer_from_contact = "create table if not exists customer_from_contact(" +
            "uuid varchar, " +
            "customerName varchar, " +
            "customerUuid varchar, " +
            "contactName varchar, " +
            "contactRawId varchar, " +
            "contactSortKey varchar" +
            ")";

    //customer info
    public String create_sql_customer =
            "create table if not exists customer(" +
                    "uuid varchar not null, " +
                    "name varchar, " +
                    "sortKeyString varchar, " +
                    "sortKeyChar varchar, " +
                    "importContact varchar, " +
                    "lastActiveTime INTEGER" +
                    ")";

    //customer联系方式表
    public String create_sql_customer_contact =
            "CREATE TABLE customer_contact(" +
                    " uuid  VARCHAR2(100) PRIMARY KEY," +
                    " id  INTEGER," +
                    " ctype  INTEGER NOT NULL DEFAULT 0," +
                    " classification  INTEGER," +
                    " cvalue  VARCHAR(100) NOT NULL," +
                    " customerId  INTEGER," +
                    " customerUUId  VARCHAR2(100) NOT NULL," +
                    " isDefault  INTEGER DEFAULT 0," +
                    " description  VARCHAR(100)," +
                    " createTime  DATETIME DEFAULT (datetime())," +
                    " lastUpdateTime  DATETIME," +
                    " remark  VARCHAR(50)," +
                    " ChangeStatus INTEGER NOT NULL DEFAULT 0" +
                    ")";

    //customer地址表
    public String create_sql_customer_address =
            "CREATE TABLE customer_address (" +
                    "uuid  VARCHAR2(100) PRIMARY KEY NOT NULL, " +
                    "customerUUId  VARCHAR2(100) NOT NULL," +
                    "\taddressType  INTEGER, " +
                    "typeRemark varchar(50), " +
                    "countryCode varchar(20), " +
                    " province varchar(50), " +
                    "city  varchar(50), " +
                    "district varchar(50), " +
                    "details varchar(500), " +
                    "zipCode varchar(10), " +
                    "lastUpdateTime DATETIME, " +
                    "ChangeStatus INTEGER NOT NULL DEFAULT 0" +
                    ")";

    /**
     * Each drop uses IF EXISTS, so onUpgrade does not fail when a table is missing from an older
     * schema.
     */
    public String drop_sql_customer_from_contact = "DROP TABLE IF EXISTS customer_from_contact";
    public String drop_sql_customer = "DROP TABLE IF EXISTS customer";
    public String drop_sql_customer_contact = "DROP TABLE IF EXISTS customer_contact";
    public String drop_sql_customer_address = "DROP TABLE IF EXISTS customer_address";


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(create_sql_customer_from_contact);
        db.execSQL(create_sql_customer);
        // Unlike the first two statements, these two have no IF NOT EXISTS and throw if the table
        // already exists, which is why onUpgrade drops every table before recreating.
        db.execSQL(create_sql_customer_contact);
        db.execSQL(create_sql_customer_address);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read: every upgrade path, for example 16 to 17 or 3 to
        // 17, does the same drop and recreate.
        Log.d(TAG, "db onUpgrade");
        db.execSQL(drop_sql_customer_from_contact);
        db.execSQL(drop_sql_customer);
        db.execSQL(drop_sql_customer_contact);
        db.execSQL(drop_sql_customer_address);

        // Recreation comes after all drops, so the create statements without IF NOT EXISTS find no
        // table in the way.
        db.execSQL(create_sql_customer_from_contact);
        db.execSQL(create_sql_customer);
        db.execSQL(create_sql_customer_contact);
        db.execSQL(create_sql_customer_address);
    }

}
