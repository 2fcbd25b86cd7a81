/*
 * Holds one process-wide database helper and connection, created on the first getInstance call.
 * open and close keep a count of users, so nested users share one connection and it closes when
 * the last one lets go. Whenever the database is opened anew, the extra tables in TABLES are
 * created if missing. rawQuery and insert go through getSqliteDatabase, which reuses the open
 * connection or opens one. sql2VOList turns cursor rows into objects by matching column names with
 * public field names.
 */
package com.calvivik.m.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvivik.m.customer.db.CustomerDBHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SQLite database ("ebt.db", made by CustomerDBHelper). open() and close() are
 * counted, so the database stays open while any user holds it.
 */
public class DatabaseManager {
    /** The app's tables beyond CustomerDBHelper's, made on open when missing. */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS MyBusinessInfLocal (id INTEGER PRIMARY KEY NOT NULL, name TEXT, icon TEXT, url TEXT)",
            "CREATE TABLE IF NOT EXISTS customer_simple(customerId varchar, name varchar, namePrefix varchar, portraitPath varchar, tag INTEGER, sex INTEGER)",
            "CREATE TABLE IF NOT EXISTS customer_common(age INTEGER, sex INTEGER, pro INTEGER, updateTime INTEGER, uuid varchar)",
            "CREATE TABLE IF NOT EXISTS cProduct(Id INTEGER PRIMARY KEY, ProductName varchar, ShortName varchar, CompanyId INTEGER, d_isMajor INTEGER)",
    };
    private static DatabaseManager instance;
    private final CustomerDBHelper helper;
    private SQLiteDatabase database;
    /**
     * This counts how many open calls have not yet been matched by close.
     */
    private int openCount;

    private DatabaseManager(Context context) {
        // Using the application context keeps the singleton from holding on to an activity.
        helper = new CustomerDBHelper(context.getApplicationContext(), "ebt.db");
    }

    /**
     * Being synchronized, concurrent first calls still create only one instance.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public synchronized SQLiteDatabase open() {
        // The first open moves the count from 0 to 1 and opens the connection; a second open moves
        // it to 2 and reuses it. A connection found null or closed is also reopened, and every
        // reopen runs TABLES.
        if (openCount++ == 0 || database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
            for (String table : TABLES) {
                database.execSQL(table);
            }
        }
        return database;
    }

    public synchronized void close() {
        // Closing from 2 to 1 keeps the connection open; from 1 to 0 it closes. A close at a count
        // of 0 does nothing.
        if (openCount > 0 && --openCount == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase getSqliteDatabase() {
        // A connection that is already open is returned without changing the count.
        return database != null && database.isOpen() ? database : open();
    }

    public Cursor rawQuery(String sql, String[] args) {
        return getSqliteDatabase().rawQuery(sql, args);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getSqliteDatabase().insert(table, nullColumnHack, values);
    }

    /** Each row of the query as a new object of the prototype's class, columns into same-named public fields. */
    @SuppressWarnings("unchecked")
    public <T> List<T> sql2VOList(String sql, T prototype) {
        List<T> list = new ArrayList<>();
        // The cursor is closed by try-with-resources, even when mapping throws.
        try (Cursor cursor = rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // Each row needs a no-argument constructor on the prototype's class; if it is
                // missing or not reachable, the reflective exception becomes an
                // IllegalStateException.
                T row = (T) prototype.getClass().getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field;
                    try {
                        // Columns with no public field of the same name, inherited ones included,
                        // are skipped.
                        field = prototype.getClass().getField(cursor.getColumnName(i));
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    // NULL columns leave the field at its default value.
                    if (cursor.isNull(i)) continue;
                    Class<?> type = field.getType();
                    // Only int, long and double columns are read as numbers; any other field type
                    // gets the column's string, so such a field must accept a String.
                    if (type == int.class || type == Integer.class) field.set(row, cursor.getInt(i));
                    else if (type == long.class || type == Long.class) field.set(row, cursor.getLong(i));
                    else if (type == double.class || type == Double.class) field.set(row, cursor.getDouble(i));
                    else field.set(row, cursor.getString(i));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
