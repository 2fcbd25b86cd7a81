package com.calvivik.m.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvivik.m.cloud.bean.MyDownloadInfLocal;

import k.a.b.a;
import k.a.b.f_2;
import k.a.b.h.c_2;

/**
 * Maps MyDownloadInfLocal to the "MyDownloadInfLocal" table, keyed by the Long id column.
 */
public class MyDownloadInfLocalDao extends a<MyDownloadInfLocal, Long> {

    public static final String TABLENAME = "MyDownloadInfLocal";

    /**
     * Ordinals 0 to 7 are the column positions. The bind index is ordinal + 1 and the cursor
     * column is offset + ordinal. Adding or reordering a column means changing createTable, both
     * bindValues and both readEntity together.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, long.class, "id", true, "id");
        public final static f_2 CreateAt = new f_2(1, long.class, "createAt", false, "CREATE_AT");
        public final static f_2 Uri = new f_2(2, String.class, "uri", false, "URI");
        public final static f_2 Path = new f_2(3, String.class, "path", false, "PATH");
        public final static f_2 Size = new f_2(4, long.class, "size", false, "SIZE");
        public final static f_2 Progress = new f_2(5, long.class, "progress", false, "PROGRESS");
        public final static f_2 Status = new f_2(6, int.class, "status", false, "STATUS");
        public final static f_2 SupportRanges = new f_2(7, int.class, "supportRanges", false, "SUPPORT_RANGES");
    }

    public MyDownloadInfLocalDao(k.a.b.j.a config) {
        super(config);
    }

    public MyDownloadInfLocalDao(k.a.b.j.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(k.a.b.h.a db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects this statement when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.d("CREATE TABLE " + constraint + "\"MyDownloadInfLocal\" (" +
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CREATE_AT\" INTEGER NOT NULL ," + // 1: createAt
                "\"URI\" TEXT," + // 2: uri
                "\"PATH\" TEXT," + // 3: path
                "\"SIZE\" INTEGER NOT NULL ," + // 4: size
                "\"PROGRESS\" INTEGER NOT NULL ," + // 5: progress
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"SUPPORT_RANGES\" INTEGER NOT NULL );"); // 7: supportRanges
    }

    /**
     * 删除表
     */
    public static void dropTable(k.a.b.h.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MyDownloadInfLocal\"";
        db.d(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MyDownloadInfLocal entity) {
        // URI and PATH are bound only when non-null, so bindings are cleared first. Otherwise a
        // reused statement would keep the previous entity's text instead of NULL.
        stmt.clearBindings();

        // The id is always bound, so each insert supplies its own primary key rather than letting
        // SQLite choose one.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCreateAt());

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(3, uri);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getSize());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSupportRanges());
    }

    @Override
    public final void bindValues(c_2 stmt, MyDownloadInfLocal entity) {
        // Uses the same parameter order as the SQLiteStatement overload; the two must stay in
        // step.
        stmt.d();

        stmt.c(1, entity.getId());
        stmt.c(2, entity.getCreateAt());

        String uri = entity.getUri();
        if (uri != null) {
            stmt.b(3, uri);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.b(4, path);
        }
        stmt.c(5, entity.getSize());
        stmt.c(6, entity.getProgress());
        stmt.c(7, entity.getStatus());
        stmt.c(8, entity.getSupportRanges());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MyDownloadInfLocal readEntity(Cursor cursor, int offset) {
        // Only URI and PATH may hold NULL, so only they are checked with isNull.
        MyDownloadInfLocal entity = new MyDownloadInfLocal( //
                cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // createAt
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uri
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
                cursor.getLong(offset + 4), // size
                cursor.getLong(offset + 5), // progress
                cursor.getInt(offset + 6), // status
                cursor.getInt(offset + 7) // supportRanges
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDownloadInfLocal entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCreateAt(cursor.getLong(offset + 1));
        entity.setUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setProgress(cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setSupportRanges(cursor.getInt(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(MyDownloadInfLocal entity, long rowId) {
        // id is an INTEGER PRIMARY KEY, so it aliases the SQLite rowid and rowId equals the stored
        // id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDownloadInfLocal entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDownloadInfLocal entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
