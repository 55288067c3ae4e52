/*
 * Hides the soft keyboard for the tab host's activity; TabPageChangeListener posts it 100 ms after
 * each page change.
 */
package com.zenvolio.app.module.base.feed.callback;

import com.zenvolio.app.util.BaseUtils;

class HideKeyboardRunnable implements Runnable {

    final TabPageChangeListener listener;

    HideKeyboardRunnable(TabPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BaseUtils.hideSoftInput(this.listener.pagerHost.activity);
    }
}
