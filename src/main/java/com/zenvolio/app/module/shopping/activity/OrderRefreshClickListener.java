/*
 * On tap, calls contactCustomerService on OrderDetailActivity and does nothing else;
 * RefreshClickListener does the same.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class OrderRefreshClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderRefreshClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactCustomerService();
    }
}
