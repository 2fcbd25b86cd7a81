package com.app.core.customer.util;

import android.content.Context;
import android.content.Intent;

import com.calvivik.m.customer.ui.ActivityCustomerAll;

/** Opens the customer screen with an empty form for a new customer. */
public class CustomerAddNavigator {
    public static void open(Context context) {
        Intent intent = new Intent(context, ActivityCustomerAll.class);
        intent.putExtra("customer_detail", ActivityCustomerAll.DETAIL_ADD);
        context.startActivity(intent);
    }
}
