package com.app.core.customer.widget;

import android.view.View;

import com.calvivik.m.customer.model.CustomerModelNew;

/** A row of the customer list: shows one customer, with its section's title on a section's first row. */
public interface CustomerItemView {
    View getView();

    void bind(CustomerModelNew customer);

    /** The section letter above the row; null hides it. */
    void setSectionTitle(String title);
}
