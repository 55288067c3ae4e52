/*
 * Scrolls the register screen's scroll view smoothly toward its bottom when run. The target y is
 * the view's own height, and the scroll view clamps it to its content.
 */
package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

class RegisterFocusScrollRunnable implements Runnable {

    final RegisterActivity activity;
    final ScrollView scrollView;

    RegisterFocusScrollRunnable(RegisterActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
