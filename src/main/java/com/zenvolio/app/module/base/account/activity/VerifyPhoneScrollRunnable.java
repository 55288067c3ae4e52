/*
 * Smoothly scrolls the given scroll view on the verify-phone screen to a y equal to its height,
 * which ScrollView clamps to its furthest scroll position.
 */
package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

class VerifyPhoneScrollRunnable implements Runnable {

    final VerifyPhoneActivity activity;
    final ScrollView scrollView;

    VerifyPhoneScrollRunnable(VerifyPhoneActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
