/*
 * Posts a RecommendWordsSwitchRunnable to the activity's UI thread when run, so the banner pager
 * is only moved on that thread.
 */
package com.zenvolio.app.module.shopping.activity;

class RecommendWordsAutoSwitchTask implements Runnable {
    final RecommendWordsActivity activity;

    RecommendWordsAutoSwitchTask(RecommendWordsActivity recommendWordsActivity) {
        this.activity = recommendWordsActivity;
    }

    public void run() {
        this.activity.runOnUiThread(new RecommendWordsSwitchRunnable(this));
    }
}
