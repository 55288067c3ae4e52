/*
 * Updates the verify button label for one countdown tick on the UI thread, and then moves the
 * shared counter down by one.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import com.zenvolio.app3013.R;

class ResendTextUpdater implements Runnable {

    final ResendCountdownTask parent;

    ResendTextUpdater(ResendCountdownTask parent) {
        this.parent = parent;
    }

    public void run() {
        // The resend_second text must contain a format slot for the integer. Two apostrophes are
        // appended after it.
        parent.activity.verifyBtn.setText(String.format(parent.activity.getString(R.string.resend_second) + "''", parent.activity.countdownSeconds));
        parent.activity.countdownSeconds--;
    }

}
