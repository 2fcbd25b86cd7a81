/*
 * Maps MyDownloadInfLocal entities to rows of the MyDownloadInfLocal SQLite table through
 * greenDAO, keyed by the long id column. createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into insert or update statements, and the two readEntity methods
 * rebuild an entity from a cursor row. All of them depend on one column order: the Properties
 * ordinals, the CREATE TABLE columns, the 1-based bind indexes and the cursor offsets must stay
 * aligned, so adding or moving a column means changing every one of them together.
 */
package com.calvivik.m.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvivik.m.cloud.bean.MyDownloadInfLocal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyDownloadInfLocalDao extends AbstractDao<MyDownloadInfLocal, Long> {

    public static final String TABLENAME = "MyDownloadInfLocal";

    /**
     * Each Property gives the column's position in the row, its Java type and field name, whether
     * it is the primary key (only Id is), and its SQL column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property CreateAt = new Property(1, long.class, "createAt", false, "CREATE_AT");
        public final static Property Uri = new Property(2, String.class, "uri", false, "URI");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property Progress = new Property(5, long.class, "progress", false, "PROGRESS");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property SupportRanges = new Property(7, int.class, "supportRanges", false, "SUPPORT_RANGES");
    }

    public MyDownloadInfLocalDao(DaoConfig config) {
        super(config);
    }

    public MyDownloadInfLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MyDownloadInfLocal\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MyDownloadInfLocal\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MyDownloadInfLocal entity) {
        // Clearing first matters for a reused statement: a null uri or path skips its bind, and
        // without the clear the previous entity's text would stay in that slot; after clearing, an
        // unbound slot is written as SQL NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above the Properties ordinals: id is 1, uri 3 and
        // supportRanges 8. Id is a primitive long, so it is always bound and never left NULL.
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
    public final void bindValues(DatabaseStatement stmt, MyDownloadInfLocal entity) {
        // Same binding as the SQLiteStatement version, for greenDAO's Database statement wrapper;
        // any column change must be made in both.
        stmt.clearBindings();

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
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset is where those columns begin in
        // the cursor, for example 0 for a plain query on this table.
        return cursor.getLong(offset + 0);
    }

    @Override
    public MyDownloadInfLocal readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 3 id comes from column 3 and uri
        // from column 5. Only the TEXT columns are checked with isNull; the integer columns are
        // NOT NULL in the schema and are read directly.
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
        // Fills an existing instance instead of allocating one, using the same offsets as the
        // constructor version.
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
        // After an insert, the row id SQLite assigned becomes the entity's id, so later updates
        // and deletes address that row.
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
        // Always throws for this entity type, so any caller that asks whether an entity has a key
        // ends in UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so greenDAO treats these entities as updatable in place, which the
        // three-argument readEntity provides.
        return true;
    }

}
