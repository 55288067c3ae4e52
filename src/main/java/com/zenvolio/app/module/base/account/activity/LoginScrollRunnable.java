/*
 * Posted task that smoothly scrolls the login screen's ScrollView down by its own height, bringing
 * lower content into view. The height is read when the task runs.
 */
package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

class LoginScrollRunnable implements Runnable {

    final ScrollView scrollView;
    final LoginActivity activity;

    LoginScrollRunnable(LoginActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        int h = scrollView.getHeight();
        scrollView.smoothScrollTo(0, h);
    }
}
