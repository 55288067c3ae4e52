/*
 * On click, asks the order detail activity to contact customer service; it holds only that
 * activity reference.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class OrderDetailRefreshListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailRefreshListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactCustomerService();
    }
}
