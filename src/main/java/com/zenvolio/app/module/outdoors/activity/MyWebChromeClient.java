/*
 * Drives EventInfoActivity's progress bar from WebView load progress. Title callbacks only reach
 * the superclass.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient {
    final EventInfoActivity activity;

    MyWebChromeClient(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar only moves forward and only above 60. From 0, a progress of 50 is ignored, 70
        // sets the bar and drops the pending message 1, and a later 65 is ignored.
        if (activity.progressBar.getProgress() < newProgress) {
            if (newProgress > 60) {
                activity.progressBar.setProgress(newProgress);
                if (activity.progressHandler.hasMessages(1)) {
                    activity.progressHandler.removeMessages(1);
                }
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.pageTitle != null && !activity.pageTitle.split

                ("\\?")[0].equals(EventInfoActivity.siteIndexUrl)) {
        }
    }
}
