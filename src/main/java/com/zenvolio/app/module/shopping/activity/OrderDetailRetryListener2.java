package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class OrderDetailRetryListener2 implements View.OnClickListener{
    final OrderDetailActivity activity;

    OrderDetailRetryListener2(OrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Same as OrderDetailRetryListener: every click opens customer service.
        activity.contactCustomerService();
    }
}
