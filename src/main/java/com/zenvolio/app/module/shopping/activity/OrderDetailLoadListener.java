/*
 * On click, asks the order detail activity to contact customer service and does no other work.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class OrderDetailLoadListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailLoadListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactCustomerService();
    }
}
