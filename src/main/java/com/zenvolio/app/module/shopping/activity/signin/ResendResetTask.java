/*
 * Ends the resend countdown on the UI thread. It shuts down the executor so that no more ticks
 * run, and it restores the verify button's text, color and enabled state.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import com.zenvolio.app3013.R;

class ResendResetTask implements Runnable {

    final ResendCountdownTask parent;

    ResendResetTask(ResendCountdownTask parent) {
        this.parent = parent;
    }

    public void run() {
        // A shut-down executor cannot be restarted, which is why ShopKeeperSendCodeListener
        // creates a new one before each countdown.
        parent.activity.countdownExecutor.shutdown();
        parent.activity.verifyBtn.setText(parent.activity.getString(R.string.resend));
        parent.activity.verifyBtn.setTextColor(parent.activity.getResources().getColor(R.color.new_black));
        parent.activity.verifyBtn.setEnabled(true);
    }

}
