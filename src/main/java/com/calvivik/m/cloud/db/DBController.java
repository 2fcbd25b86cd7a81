/*
 * A lazily made single instance saves, reads and deletes these rows. It fetches the database from
 * DatabaseManager on every call, saves by insert-or-replace on id, and returns null for an id with
 * no row.
 */
package com.calvivik.m.cloud.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvivik.m.AppContext;
import com.calvivik.m.cloud.bean.MyBusinessInfLocal;
import com.calvivik.m.data.DatabaseManager;

import java.sql.SQLException;

/** Keeps the descriptions of cached files in table MyBusinessInfLocal of the app database. */
public class DBController {
    private static DBController instance;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized DBController getInstance() {
        if (instance == null) {
            instance = new DBController();
        }
        return instance;
    }

    private SQLiteDatabase database() {
        return DatabaseManager.getInstance(AppContext.getContext()).getSqliteDatabase();
    }

    public void createOrUpdateMyDownloadInfo(MyBusinessInfLocal info) throws SQLException {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("name", info.getName());
        values.put("icon", info.getIcon());
        values.put("url", info.getUrl());
        // CONFLICT_REPLACE overwrites any row with the same id; -1 is the failure result, and it
        // is turned into java.sql.SQLException for the caller.
        if (database().insertWithOnConflict("MyBusinessInfLocal", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
            throw new SQLException("MyBusinessInfLocal " + info.getId() + " not saved");
        }
    }

    public MyBusinessInfLocal findMyDownloadInfoById(int id) {
        // try-with-resources closes the cursor on both outcomes; columns are read by position, so
        // their order must match the SELECT.
        try (Cursor cursor = database().rawQuery("SELECT id, name, icon, url FROM MyBusinessInfLocal WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            // moveToFirst is false when no row has the id, which gives null.
            return cursor.moveToFirst()
                    ? new MyBusinessInfLocal(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3))
                    : null;
        }
    }

    public void deleteMyDownloadInfo(int id) {
        // Deleting an id that has no row changes nothing.
        database().delete("MyBusinessInfLocal", "id = ?", new String[]{String.valueOf(id)});
    }
}
