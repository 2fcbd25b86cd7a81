package com.calvivik.m.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvivik.m.cloud.bean.MyDownloadThreadInfoLocal;

import k.a.b.a;
import k.a.b.f_2;
import k.a.b.h.c_2;

/**
 * Maps MyDownloadThreadInfoLocal to the "MyDownloadThreadInfoLocal" table, keyed by the Long id
 * column.
 */
public class MyDownloadThreadInfoLocalDao extends a<MyDownloadThreadInfoLocal, Long> {

    public static final String TABLENAME = "MyDownloadThreadInfoLocal";

    /**
     * Ordinals 0 to 6 are the column positions. The bind index is ordinal + 1 and the cursor
     * column is offset + ordinal, so createTable, both bindValues and both readEntity change
     * together.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, long.class, "id", true, "id");
        public final static f_2 ThreadId = new f_2(1, int.class, "threadId", false, "THREAD_ID");
        public final static f_2 DownloadInfoId = new f_2(2, int.class, "downloadInfoId", false, "DOWNLOAD_INFO_ID");
        public final static f_2 Uri = new f_2(3, String.class, "uri", false, "URI");
        public final static f_2 Start = new f_2(4, long.class, "start", false, "START");
        public final static f_2 End = new f_2(5, long.class, "end", false, "END");
        public final static f_2 Progress = new f_2(6, long.class, "progress", false, "PROGRESS");
    }

    public MyDownloadThreadInfoLocalDao(k.a.b.j.a config) {
        super(config);
    }

    public MyDownloadThreadInfoLocalDao(k.a.b.j.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(k.a.b.h.a db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.d("CREATE TABLE " + constraint + "\"MyDownloadThreadInfoLocal\" (" +
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"THREAD_ID\" INTEGER NOT NULL ," + // 1: threadId
                "\"DOWNLOAD_INFO_ID\" INTEGER NOT NULL ," + // 2: downloadInfoId
                "\"URI\" TEXT," + // 3: uri
                "\"START\" INTEGER NOT NULL ," + // 4: start
                "\"END\" INTEGER NOT NULL ," + // 5: end
                "\"PROGRESS\" INTEGER NOT NULL );"); // 6: progress
    }

    /**
     * 删除表
     */
    public static void dropTable(k.a.b.h.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MyDownloadThreadInfoLocal\"";
        db.d(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MyDownloadThreadInfoLocal entity) {
        // URI is bound only when non-null. Clearing first makes a reused statement write NULL
        // rather than the previous row's URI.
        stmt.clearBindings();

        // The id is always bound, so each insert supplies its own primary key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getThreadId());
        stmt.bindLong(3, entity.getDownloadInfoId());

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(4, uri);
        }
        stmt.bindLong(5, entity.getStart());
        stmt.bindLong(6, entity.getEnd());
        stmt.bindLong(7, entity.getProgress());
    }

    @Override
    public final void bindValues(c_2 stmt, MyDownloadThreadInfoLocal entity) {
        // Uses the same parameter order as the SQLiteStatement overload; keep the two in step.
        stmt.d();

        stmt.c(1, entity.getId());
        stmt.c(2, entity.getThreadId());
        stmt.c(3, entity.getDownloadInfoId());

        String uri = entity.getUri();
        if (uri != null) {
            stmt.b(4, uri);
        }
        stmt.c(5, entity.getStart());
        stmt.c(6, entity.getEnd());
        stmt.c(7, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MyDownloadThreadInfoLocal readEntity(Cursor cursor, int offset) {
        // URI is the only nullable column. THREAD_ID and DOWNLOAD_INFO_ID are read as int.
        MyDownloadThreadInfoLocal entity = new MyDownloadThreadInfoLocal( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // threadId
                cursor.getInt(offset + 2), // downloadInfoId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uri
                cursor.getLong(offset + 4), // start
                cursor.getLong(offset + 5), // end
                cursor.getLong(offset + 6) // progress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDownloadThreadInfoLocal entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setThreadId(cursor.getInt(offset + 1));
        entity.setDownloadInfoId(cursor.getInt(offset + 2));
        entity.setUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.getLong(offset + 4));
        entity.setEnd(cursor.getLong(offset + 5));
        entity.setProgress(cursor.getLong(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(MyDownloadThreadInfoLocal entity, long rowId) {
        // id is an INTEGER PRIMARY KEY, so it aliases the SQLite rowid and rowId equals the stored
        // id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDownloadThreadInfoLocal entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDownloadThreadInfoLocal entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
