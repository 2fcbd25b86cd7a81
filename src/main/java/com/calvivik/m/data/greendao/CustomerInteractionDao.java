/*
 * Stores CustomerInteraction objects in SQLite through greenDAO. createTable builds the table.
 * bindValues writes an entity's fields into an insert or update statement at parameters 1 to 8.
 * readEntity reads them back from a cursor at offset+0 to offset+7. The Properties ordinals, the
 * column order in createTable, the bind indexes and the cursor offsets must stay in the same
 * order, or values land in the wrong fields. The _id key is assigned by the database and copied
 * into the entity by updateKeyAfterInsert.
 */
package com.calvivik.m.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvivik.m.customer.db.CustomerInteraction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CustomerInteraction to the "CUSTOMER_INTERACTION" table, keyed by the autoincrement _id.
 */
public class CustomerInteractionDao extends AbstractDao<CustomerInteraction, Long> {

    public static final String TABLENAME = "CUSTOMER_INTERACTION";

    public static class Properties {
        /**
         * Each ordinal 0 to 7 is the position readEntity reads at offset+ordinal and bindValues
         * binds at ordinal+1. Id is the only primary-key property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        /**
         * Category is a primitive int, so its column is NOT NULL and it is always bound and read.
         * Every other non-key column may hold NULL.
         */
        public final static Property Category = new Property(2, int.class, "category", false, "CATEGORY");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property ChangeStatus = new Property(4, Integer.class, "ChangeStatus", false, "CHANGE_STATUS");
        public final static Property UpdateTime = new Property(5, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserIdentity = new Property(6, String.class, "userIdentity", false, "USER_IDENTITY");
        public final static Property CustomerUuid = new Property(7, String.class, "customerUuid", false, "CUSTOMER_UUID");
    }

    public CustomerInteractionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, as DaoMaster passes it, an existing table and its rows are left
        // untouched, so this can run on every open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_INTERACTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UUID\" TEXT," +
                "\"CATEGORY\" INTEGER NOT NULL ," +
                "\"DESCRIPTION\" TEXT," +
                "\"CHANGE_STATUS\" INTEGER," +
                "\"UPDATE_TIME\" INTEGER," +
                "\"USER_IDENTITY\" TEXT," +
                "\"CUSTOMER_UUID\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerInteraction entity) {
        // Clearing drops the values bound for the previous entity. A null field is then left
        // unbound, and SQLite treats an unbound parameter as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so on insert the AUTOINCREMENT column picks the next id.
        if (id != null) stmt.bindLong(1, id);
        if (entity.getUuid() != null) stmt.bindString(2, entity.getUuid());
        // Bound without a null check, matching the NOT NULL column.
        stmt.bindLong(3, entity.getCategory());
        if (entity.getDescription() != null) stmt.bindString(4, entity.getDescription());
        if (entity.getChangeStatus() != null) stmt.bindLong(5, entity.getChangeStatus());
        if (entity.getUpdateTime() != null) stmt.bindLong(6, entity.getUpdateTime());
        if (entity.getUserIdentity() != null) stmt.bindString(7, entity.getUserIdentity());
        if (entity.getCustomerUuid() != null) stmt.bindString(8, entity.getCustomerUuid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerInteraction entity) {
        // Wraps the Android statement so that both bind paths share one column mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset. A NULL _id gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CustomerInteraction readEntity(Cursor cursor, int offset) {
        CustomerInteraction entity = new CustomerInteraction();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerInteraction entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null check is needed here, because the CATEGORY column is NOT NULL.
        entity.setCategory(cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChangeStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUserIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerUuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomerInteraction entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerInteraction entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CustomerInteraction entity) {
        // A null id means the entity has not been stored yet. greenDAO's save() updates when this
        // is true and inserts otherwise.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO's update calls on this table.
        return true;
    }
}
