/*
 * Posted through the activity's handler to call onRefreshComplete on its pull-to-refresh list,
 * ending the refresh indicator.
 */
package com.zenvolio.app.module.base.chat.activity;

class SearchResultRefreshRunnable implements Runnable {
    final SearchResultRefreshListener listener;

    SearchResultRefreshRunnable(SearchResultRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
