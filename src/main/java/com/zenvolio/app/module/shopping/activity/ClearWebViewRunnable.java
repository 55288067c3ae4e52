/*
 * Tears down GoodsDetailActivity's window content and its WebView.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.ViewGroup;

class ClearWebViewRunnable implements Runnable {

    final GoodsDetailActivity activity;

    ClearWebViewRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup root = (ViewGroup) (activity.getWindow()).getDecorView();
        if (root != null) {
            root.removeAllViews();
        }

        // Destroying and then nulling the field lets a second run, or any later null check in the
        // activity, skip the dead WebView.
        if (activity.webView != null) {
            activity.webView.destroy();
            activity.webView = null;
        }
    }
}
