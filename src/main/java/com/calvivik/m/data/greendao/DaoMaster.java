/*
 * Sets up greenDAO over the app database for its three tables and opens sessions on it. The
 * constructor registers each DAO class, which fills the daoConfigMap that every DaoSession later
 * clones. It then runs each createTable with IF NOT EXISTS, so opening an existing database keeps
 * its tables and data.
 */
package com.calvivik.m.data.greendao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** greenDAO's entry over the app database: creates the DAO tables that are missing, opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to greenDAO as the schema version of this database.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CustomerInteractionDao.class);
        registerDaoClass(MyDownloadInfLocalDao.class);
        registerDaoClass(MyDownloadThreadInfoLocalDao.class);
        CustomerInteractionDao.createTable(db, true);
        MyDownloadInfLocalDao.createTable(db, true);
        MyDownloadThreadInfoLocalDao.createTable(db, true);
    }

    @Override
    public DaoSession newSession() {
        // Session scope gives the new session its own identity cache: loading the same row twice
        // in it yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
