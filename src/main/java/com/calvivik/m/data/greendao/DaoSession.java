/*
 * Holds one instance of each of the three DAOs. Each is built from a cloned copy of DaoMaster's
 * config with the chosen identity scope. Each DAO is registered under its entity class, so the
 * session's entity-typed calls find the right DAO. Sessions come from DaoMaster.newSession. Their
 * DAOs share the session's database and identity caches.
 */
package com.calvivik.m.data.greendao;

import com.calvivik.m.cloud.bean.MyDownloadInfLocal;
import com.calvivik.m.cloud.bean.MyDownloadThreadInfoLocal;
import com.calvivik.m.customer.db.CustomerInteraction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one session over the app database. */
public class DaoSession extends AbstractDaoSession {
    private final CustomerInteractionDao customerInteractionDao;
    private final MyDownloadInfLocalDao myDownloadInfLocalDao;
    private final MyDownloadThreadInfoLocalDao myDownloadThreadInfoLocalDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        customerInteractionDao = new CustomerInteractionDao(config(configs, CustomerInteractionDao.class, type), this);
        myDownloadInfLocalDao = new MyDownloadInfLocalDao(config(configs, MyDownloadInfLocalDao.class, type), this);
        myDownloadThreadInfoLocalDao = new MyDownloadThreadInfoLocalDao(config(configs, MyDownloadThreadInfoLocalDao.class, type), this);
        // Maps each entity class to its DAO. The generic insert, load and delete calls of the
        // session look the DAO up by the entity's class.
        registerDao(CustomerInteraction.class, customerInteractionDao);
        registerDao(MyDownloadInfLocal.class, myDownloadInfLocalDao);
        registerDao(MyDownloadThreadInfoLocal.class, myDownloadThreadInfoLocalDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. The DAO class must have been registered by DaoMaster; otherwise get returns
        // null and clone throws.
        DaoConfig config = configs.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public CustomerInteractionDao getCustomerInteractionDao() {
        return customerInteractionDao;
    }

    public MyDownloadInfLocalDao getMyDownloadInfLocalDao() {
        return myDownloadInfLocalDao;
    }

    public MyDownloadThreadInfoLocalDao getMyDownloadThreadInfoLocalDao() {
        return myDownloadThreadInfoLocalDao;
    }
}
