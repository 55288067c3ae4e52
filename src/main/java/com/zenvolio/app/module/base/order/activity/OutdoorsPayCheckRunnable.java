/*
 * Posted from onResume after WeChat pay starts; reports a failed payment unless onIndexChanged has
 * already marked the activity paid.
 */
package com.zenvolio.app.module.base.order.activity;

class OutdoorsPayCheckRunnable implements Runnable {

    final OutdoorsOrderConfirmActivity activity;

    OutdoorsPayCheckRunnable(OutdoorsOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.paid) {
            activity.onPayFinished(false);
        }
    }
}
