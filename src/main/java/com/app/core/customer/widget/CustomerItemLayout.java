/*
 * Renders one customer row from a layout it inflates into itself. bind() stores the customer and
 * fills in the name and portrait. setSectionTitle() shows or hides the header above the row. A tap
 * on the row body opens that customer's detail screen by uuid. The tap reads the stored customer,
 * so bind() must run before the row can be tapped.
 */
package com.app.core.customer.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvivik.m.customer.model.CustomerModelNew;
import com.calvivik.m.customer.ui.ActivityCustomerAll;
import com.chenganda.cms.R;

import app.shared.core.portrait.PortraitUtils;

/** A customer row: section title, portrait (the photo, else the default by sex) and name; a tap opens the customer. */
public class CustomerItemLayout extends LinearLayout implements CustomerItemView {
    private final TextView sectionView;
    private final ImageView portraitView;
    private final TextView nameView;
    private CustomerModelNew customer;

    public CustomerItemLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this as the root makes the layout's views children of this LinearLayout,
        // where the findViewById calls below find them.
        inflate(context, R.layout.layout_customer_item, this);
        sectionView = findViewById(R.id.tv_section);
        portraitView = findViewById(R.id.iv_portrait);
        nameView = findViewById(R.id.tv_name);
        findViewById(R.id.ll_customer).setOnClickListener(v -> openCustomer());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bind(CustomerModelNew customer) {
        this.customer = customer;
        nameView.setText(customer.name);
        // The default portrait for the customer's sex is used in two ways: as the image when there
        // is no avatar URL, and as Glide's placeholder while a URL loads.
        int portrait = PortraitUtils.getDefaultPortrait(customer.sex, 30);
        if (TextUtils.isEmpty(customer.avatarUrl)) {
            portraitView.setImageResource(portrait);
        } else {
            Glide.with(getContext()).load(customer.avatarUrl).placeholder(portrait).into(portraitView);
        }
    }

    @Override
    public void setSectionTitle(String title) {
        // GONE removes the header's space entirely, so rows that are not first in a section sit
        // flush. For a null title the text is simply emptied.
        sectionView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        sectionView.setText(title);
    }

    private void openCustomer() {
        Intent intent = new Intent(getContext(), ActivityCustomerAll.class);
        // The "customer_detail" value picks the detail screen. For a new, empty form,
        // CustomerAddNavigator passes DETAIL_ADD instead.
        intent.putExtra("customer_detail", "customer_detail");
        intent.putExtra("customerUuid", customer.uuid);
        getContext().startActivity(intent);
    }
}
