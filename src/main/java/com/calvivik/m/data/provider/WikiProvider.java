/*
 * Reads and writes local database tables through the shared DatabaseManager instance: recent
 * distinct age/sex/pro combinations from customer_common, the major products of a company from
 * cProduct, and new customer_common rows. getRisksById opens and closes the manager itself, while
 * the other two methods call it without doing so.
 */
package com.calvivik.m.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.calvivik.m.customer.entity.RiskBean;
import com.calvivik.m.data.DatabaseManager;
import com.calvivik.m.data.bean.CommonCustomer;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单百科，快速创建客户
 */

public class WikiProvider {
    public DatabaseManager dbManager;
    public Context mContext;

    public WikiProvider(Context mContext) {
        this.mContext = mContext;
        this.dbManager = DatabaseManager.getInstance(mContext);
    }

    /**
     * Returns up to recordNum distinct age/sex/pro rows, newest updateTime first; the number is
     * placed directly into the LIMIT clause.
     */
    public List<CommonCustomer> getCommonCustomerList(int recordNum) {
        String sql = "select distinct age,sex,pro from customer_common order by updateTime desc limit " + recordNum;
        return dbManager.sql2VOList(sql, new CommonCustomer());
    }

    public List<RiskBean> getRisksById(String id) {
        dbManager.open();
        String sql = "select Id, ProductName, ShortName from cProduct where CompanyId="
                + "?" + " and d_isMajor=1;";
        // The company id is bound to the ? placeholder, and only rows with d_isMajor=1 are read.
        Cursor c = dbManager.rawQuery(sql, new String[]{id});
        // A null cursor yields null rather than an empty list, so callers must handle both
        // results.
        if (c == null) return null;
        List<RiskBean> riskList = new ArrayList<>();
        while (c.moveToNext()) {
            String rId = c.getString(c.getColumnIndex("Id"));
            String rName = c.getString(c.getColumnIndex("ProductName"));
            String rShortname = c.getString(c.getColumnIndex("ShortName"));
            RiskBean riskBean = new RiskBean();
            riskBean.setId(rId);
            riskBean.setName(rName);
            riskBean.setShortName(rShortname);
            riskList.add(riskBean);
        }
        c.close();
        dbManager.close();
        return riskList;
    }


    public void saveCommonCustomer(CommonCustomer commonCustomer) {
        // A null customer is ignored; otherwise each call inserts a new row, so saving the same
        // values twice adds two rows, which the distinct query in getCommonCustomerList folds into
        // one.
        if (commonCustomer != null) {
            ContentValues values = new ContentValues();
            values.put("sex", commonCustomer.sex);
            values.put("age", commonCustomer.age);
            values.put("pro", commonCustomer.pro);
            values.put("updateTime", commonCustomer.updateTime);
            values.put("uuid", commonCustomer.uuid);
            dbManager.insert("customer_common", "", values);
        }
    }
}
