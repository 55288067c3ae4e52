package com.zenvolio.app.module.shopping.activity;

class PanicBuyReloadTask implements Runnable {
    final PanicBuyRefreshListener listener;

    PanicBuyReloadTask(PanicBuyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The time bar is updated once the pull view is back at rest.
        listener.activity.updateRunningTimeVisibility();
    }
}
