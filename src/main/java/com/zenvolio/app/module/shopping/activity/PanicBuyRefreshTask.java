/*
 * Puts PanicBuyActivity's pull-to-refresh list into its refreshing state when run.
 */
package com.zenvolio.app.module.shopping.activity;

class PanicBuyRefreshTask implements Runnable {

    private final PanicBuyActivity activity;

    PanicBuyRefreshTask(PanicBuyActivity panicBuyActivity) {
        this.activity = panicBuyActivity;
    }

    public void run() {
        this.activity.listView.setRefreshing(true);
    }
}
