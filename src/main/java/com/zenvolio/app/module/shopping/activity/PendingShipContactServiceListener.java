/*
 * On click, asks the order detail activity to contact customer service, with no confirmation step.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class PendingShipContactServiceListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    PendingShipContactServiceListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactCustomerService();
    }
}
