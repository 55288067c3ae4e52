/*
 * Does one tick of the resend countdown on ShopKeeperRegisterActivity. Each run posts work to the
 * UI thread: a label update while countdownSeconds is positive, and a reset once it reaches 0.
 */
package com.zenvolio.app.module.shopping.activity.signin;

class ResendCountdownTask implements Runnable {

    final ShopKeeperRegisterActivity activity;

    ResendCountdownTask(ShopKeeperRegisterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The decrement happens in ResendTextUpdater on the UI thread. Starting from 2, the runs
        // therefore show 2, then 1, and the third run resets the button.
        if (activity.countdownSeconds > 0) {
            activity.runOnUiThread(new ResendTextUpdater(this));
        } else {
            activity.runOnUiThread(new ResendResetTask(this));
        }
    }

}
