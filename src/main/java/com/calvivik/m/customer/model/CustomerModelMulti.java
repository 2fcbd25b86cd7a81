/*
 * Wraps one row of a mixed customer list as a detail entry, a divider text or a general customer,
 * depending on type.
 */
package com.calvivik.m.customer.model;

import app.shared.core.customer.item.CustomerItem;

import java.io.Serializable;

public class CustomerModelMulti implements CustomerItem, Serializable {

    /**
     * 0，detail
     * 1,分割线，deviderText
     * 2，customer
     */

    public int type = -1;
    public static final int TYPE_ITEM_0_DETAIL = 0;
    public static final int TYPE_ITEM_1_DIVIDER = 1;
    public static final int TYPE_ITEM_2_GENERAL = 2;
    /**
     * One more than the highest type constant, which equals the number of row types.
     */
    public static final int TYPE_MAX_COUNT = 3;

    public String deviderText;
    public CustomerModelDetail customerModelDetail;
    public CustomerModel customerModelGeneral;

    /**
     * Casts obj to the payload that matches type, so a mismatched obj throws ClassCastException.
     * An unknown type leaves all payloads null.
     */
    public CustomerModelMulti(int type, Object obj) {
        this.type = type;
        switch (this.type) {
            case TYPE_ITEM_0_DETAIL:
                customerModelDetail = (CustomerModelDetail) obj;
                break;
            case TYPE_ITEM_1_DIVIDER:
                deviderText = (String) obj;
                break;
            case TYPE_ITEM_2_GENERAL:
                customerModelGeneral = (CustomerModel) obj;
                break;
        }
    }


    @Override
    public String getCustomerUuid() {
        // Dividers and unknown types have no customer, so they return null.
        switch (this.type) {
            case TYPE_ITEM_0_DETAIL:
                return customerModelDetail.getCustomerUuid();
            case TYPE_ITEM_2_GENERAL:
                return customerModelGeneral.getCustomerUuid();
            default:
                return null;
        }
    }
}
