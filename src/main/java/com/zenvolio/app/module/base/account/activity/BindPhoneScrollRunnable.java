/*
 * Smoothly scrolls the given ScrollView toward its bottom when run.
 */
package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

class BindPhoneScrollRunnable implements Runnable {
    final BindPhoneActivity activity;
    final ScrollView scrollView;

    BindPhoneScrollRunnable(BindPhoneActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // The target y is the view's own height, and ScrollView clamps the scroll to its content's
        // extent.
        this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
    }
}
