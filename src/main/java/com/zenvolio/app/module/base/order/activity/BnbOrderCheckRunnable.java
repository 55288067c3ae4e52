/*
 * Reports a failed payment to the activity unless its paySucceeded flag is already set when this
 * runnable runs.
 */
package com.zenvolio.app.module.base.order.activity;

class BnbOrderCheckRunnable implements Runnable {

    final BnbOrderConfirmActivity activity;

    BnbOrderCheckRunnable(BnbOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.paySucceeded) {
            activity.showPayResult(false);
        }
    }
}
