package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

/**
 * Scrolls the form to its bottom, so the field being typed in stays above the keyboard.
 */
class RegisterScrollRunnable implements Runnable {
    final BusinessRegisterActivity activity;
    final ScrollView scrollView;

    RegisterScrollRunnable(BusinessRegisterActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
