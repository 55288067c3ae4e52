/*
 * Posted task that smoothly scrolls the reset screen's ScrollView down by its own height, bringing
 * lower content into view. The height is measured when the task runs.
 */
package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

class ForgetPwd2ScrollRunnable implements Runnable {

    final ScrollView scrollView;
    final ForgetPwdActivity2 activity;

    ForgetPwd2ScrollRunnable(ForgetPwdActivity2 activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        int h = scrollView.getHeight();
        scrollView.smoothScrollTo(0, h);
    }
}
