/*
 * On click, asks the order detail activity to contact customer service; it keeps no other state.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class OrderDetailBackListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBackListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactCustomerService();
    }
}
