/*
 * On click, asks the order detail activity to contact customer service; no reload of data happens
 * here.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class OrderDetailReloadListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailReloadListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactCustomerService();
    }
}
