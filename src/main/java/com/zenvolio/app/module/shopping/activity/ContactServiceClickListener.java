package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class ContactServiceClickListener implements View.OnClickListener{
    final OrderDetailActivity activity;

    ContactServiceClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Same as OrderDetailRetryListener: every click opens customer service.
        activity.contactCustomerService();
    }
}
