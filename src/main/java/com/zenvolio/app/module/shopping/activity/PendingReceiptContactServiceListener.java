/*
 * Forwards every click to the order detail screen it was built with, which handles contacting
 * customer service; no other state is kept.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class PendingReceiptContactServiceListener implements View.OnClickListener{
    /**
     * Set once in the constructor and only called into.
     */
    final OrderDetailActivity activity;

    PendingReceiptContactServiceListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Same as PendingShipContactServiceListener: every click opens customer service.
        activity.contactCustomerService();
    }
}
