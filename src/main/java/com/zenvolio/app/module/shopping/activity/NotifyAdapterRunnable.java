/*
 * Runnable that redraws the message list adapter, posted from onBusinessMessage after a live
 * message is inserted.
 */
package com.zenvolio.app.module.shopping.activity;

class NotifyAdapterRunnable implements Runnable {
    final BaseBusinessMessageListActivity activity;

    NotifyAdapterRunnable(BaseBusinessMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
    }
}
