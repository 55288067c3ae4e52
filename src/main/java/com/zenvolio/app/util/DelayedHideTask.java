/*
 * Background task that sleeps for the given delay and then cancels its ToastHelper, which ends the
 * repeated showing begun by showDelayed.
 */
package com.zenvolio.app.util;

import android.os.AsyncTask;

class DelayedHideTask extends AsyncTask<Object, Object, Object> {

    final ToastHelper toastHelper;
    final long delay;

    DelayedHideTask(ToastHelper toastHelper, long delay){
        this.toastHelper = toastHelper;
        this.delay = delay;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, so the toast is cancelled at once.
            e.printStackTrace();
        }
        ToastHelper helper = toastHelper;
        helper.cancel();
        return null;
    }
}
