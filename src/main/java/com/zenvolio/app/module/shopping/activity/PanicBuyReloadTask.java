package com.zenvolio.app.module.shopping.activity;

class PanicBuyReloadTask implements Runnable {
    final PanicBuyRefreshListener listener;

    PanicBuyReloadTask(PanicBuyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The reload is triggered through onLeftLongClick on the listener's activity.
        listener.activity.onLeftLongClick();
    }
}
