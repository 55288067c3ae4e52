/*
 * Tears down EventInfoActivity's window content: every view is removed from the decor view, then
 * the web view is destroyed and its field cleared.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.ViewGroup;

class DestroyWebViewRunnable implements Runnable {
    final EventInfoActivity activity;

    DestroyWebViewRunnable(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup rootView = (ViewGroup) this.activity.getWindow().getDecorView();
        if (rootView != null) {
            rootView.removeAllViews();
        }
        // The null check and the reset to null make a second run skip the destroy.
        if (this.activity.webView != null) {
            this.activity.webView.destroy();
            this.activity.webView = null;
        }
    }

}
