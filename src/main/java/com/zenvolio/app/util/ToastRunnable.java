package com.zenvolio.app.util;

/**
 * Holds the helper so the loop can reach its toast, handler and hideRunnable.
 */
class ToastRunnable implements Runnable {

    final ToastHelper helper;

    ToastRunnable(ToastHelper helper){
        this.helper = helper;
    }

    // Shows the toast again and reschedules itself, so it stays visible until cancelled
    public void run() {
        // Repeats until ToastHelper.cancel removes hideRunnable from the handler.
        helper.toast.show();
        helper.handler.postDelayed(helper.hideRunnable, 3300);
    }
}
