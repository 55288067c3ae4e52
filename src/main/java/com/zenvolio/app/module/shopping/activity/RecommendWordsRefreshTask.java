/*
 * Shows the pull-to-refresh indicator on RecommendWordsActivity's list only while no
 * recommendations are loaded, and clears it otherwise. It does nothing while listView is null.
 */
package com.zenvolio.app.module.shopping.activity;

class RecommendWordsRefreshTask implements Runnable {

    private final RecommendWordsActivity activity;

    RecommendWordsRefreshTask(RecommendWordsActivity recommendWordsActivity) {
        this.activity = recommendWordsActivity;
    }

    public void run() {
        if (this.activity.listView != null) {
            this.activity.listView.setRefreshing(this.activity.recommends.size() == 0);
        }
    }
}
