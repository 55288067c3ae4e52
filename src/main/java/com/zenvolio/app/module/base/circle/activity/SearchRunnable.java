package com.zenvolio.app.module.base.circle.activity;

class SearchRunnable implements Runnable {

    final SearchTextWatcher watcher;

    SearchRunnable(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // Reads keyword at run time, so the latest text is searched.
        watcher.activity.searchClubs(watcher.activity.keyword);
    }
}
