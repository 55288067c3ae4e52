package com.zenvolio.app.module.base.account.activity;

import android.widget.ScrollView;

class ScrollToBottomRunnable2 implements Runnable {

    final RegisterActivity activity;
    final ScrollView scrollView;

    ScrollToBottomRunnable2(RegisterActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
