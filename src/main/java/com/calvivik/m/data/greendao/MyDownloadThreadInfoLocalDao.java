/*
 * Stores MyDownloadThreadInfoLocal entities in the MyDownloadThreadInfoLocal SQLite table through
 * greenDAO, with a long id primary key. The schema methods create or drop the table. Both
 * bindValues overloads copy the seven fields into a statement, and both readEntity overloads copy
 * a cursor row back. The Properties ordinals, the column list in createTable, the bind indexes and
 * the cursor offsets all follow the same order and must change together.
 */
package com.calvivik.m.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvivik.m.cloud.bean.MyDownloadThreadInfoLocal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyDownloadThreadInfoLocalDao extends AbstractDao<MyDownloadThreadInfoLocal, Long> {

    public static final String TABLENAME = "MyDownloadThreadInfoLocal";

    /**
     * Ordinals run from 0 for id to 6 for progress; threadId and downloadInfoId are int fields,
     * while start, end and progress are long.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property ThreadId = new Property(1, int.class, "threadId", false, "THREAD_ID");
        public final static Property DownloadInfoId = new Property(2, int.class, "downloadInfoId", false, "DOWNLOAD_INFO_ID");
        public final static Property Uri = new Property(3, String.class, "uri", false, "URI");
        public final static Property Start = new Property(4, long.class, "start", false, "START");
        public final static Property End = new Property(5, long.class, "end", false, "END");
        public final static Property Progress = new Property(6, long.class, "progress", false, "PROGRESS");
    }

    public MyDownloadThreadInfoLocalDao(DaoConfig config) {
        super(config);
    }

    public MyDownloadThreadInfoLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MyDownloadThreadInfoLocal\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MyDownloadThreadInfoLocal\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MyDownloadThreadInfoLocal entity) {
        // The only nullable column is uri. When it is null its bind is skipped, and the clear
        // ensures slot 4 becomes SQL NULL instead of keeping a value from an earlier entity.
        stmt.clearBindings();

        // Bind index is ordinal plus one: id 1, threadId 2, downloadInfoId 3, uri 4, start 5, end
        // 6, progress 7.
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
    public final void bindValues(DatabaseStatement stmt, MyDownloadThreadInfoLocal entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; both must bind
        // identically.
        stmt.clearBindings();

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
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at the first column of this entity's block, which starts at offset.
        return cursor.getLong(offset + 0);
    }

    @Override
    public MyDownloadThreadInfoLocal readEntity(Cursor cursor, int offset) {
        // With offset 2, id is read from column 2, uri from column 5 and progress from column 8.
        // Only uri is guarded with isNull, because every other column is declared NOT NULL.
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
        // Overwrites every field of the given instance from the row, using the same offsets as the
        // constructor version.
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
        // Copies the row id assigned on insert into the entity so it matches its stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDownloadThreadInfoLocal entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDownloadThreadInfoLocal entity) {
        // Always throws, so no operation that relies on hasKey works for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, which allows an existing instance to be refreshed through the
        // three-argument readEntity.
        return true;
    }

}
