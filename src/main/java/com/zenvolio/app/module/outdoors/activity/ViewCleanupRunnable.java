/*
 * Teardown task that empties the activity's window decor view and then destroys its WebView and
 * clears the field.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.ViewGroup;

class ViewCleanupRunnable implements Runnable {

    final OutdoorsDetailActivity activity;

    ViewCleanupRunnable(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (root != null) {
            // The views are removed from the window before the WebView is destroyed.
            root.removeAllViews();
        }

        if (activity.webView != null) {
            activity.webView.destroy();
            // Setting the field to null makes the null check above skip the destroy on any later
            // run.
            activity.webView = null;
        }
    }
}
