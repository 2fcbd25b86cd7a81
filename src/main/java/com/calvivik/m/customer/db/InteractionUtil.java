/*
 * Wraps a greenDAO CustomerInteractionDao in a process-wide singleton. The first getInstance call
 * opens the database through DatabaseManager, starts a DaoSession and keeps its DAO, and later
 * calls ignore the Context they pass. insert and update post a CustomerEvent on the default
 * EventBus so subscribers learn of the change; insertWithNoNotify posts nothing. All three print
 * exceptions and swallow them.
 */
package com.calvivik.m.customer.db;

import android.content.Context;

import com.calvivik.m.data.DatabaseManager;
import com.calvivik.m.data.greendao.CustomerInteractionDao;
import com.calvivik.m.data.greendao.DaoMaster;
import com.calvivik.m.data.greendao.DaoSession;
import com.calvivik.m.homepage.CustomerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class InteractionUtil {
    private CustomerInteractionDao interActionDao;

    private static InteractionUtil utils;

    private InteractionUtil(Context context) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(context);
        DaoMaster daoMaster = new DaoMaster(databaseManager.open());
        DaoSession daoSession = daoMaster.newSession();
        interActionDao = daoSession.getCustomerInteractionDao();
    }

    public CustomerInteractionDao getInteractionDao() {
        return interActionDao;
    }

    public static synchronized InteractionUtil getInstance(Context context) {
        if (utils == null) {
            utils = new InteractionUtil(context);
        }
        return utils;
    }


    public void insert(CustomerInteraction interaction) {
        try {
            // greenDAO insert returns the new row id, and the event is posted only when that id is
            // not 0. A failed insert throws, which lands in the catch without posting.
            if (interActionDao.insert(interaction) != 0L) {
                EventBus.getDefault().post(new CustomerEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertWithNoNotify(CustomerInteraction interaction) {
        try {
            interActionDao.insert(interaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<CustomerInteraction> query(QueryBuilder<CustomerInteraction> queryBuilder) {
        return queryBuilder.list();
    }

    public void update(CustomerInteraction interaction) {
        try {
            interActionDao.update(interaction);
            // The event is posted only after update returns, so an exception from the DAO skips
            // it.
            EventBus.getDefault().post(new CustomerEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
