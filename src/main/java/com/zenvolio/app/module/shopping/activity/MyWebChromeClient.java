/*
 * Updates MyStoreActivity's progress bar from WebView load progress and cancels its pending
 * progress message once real progress takes over.
 */
package com.zenvolio.app.module.shopping.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient {

    MyStoreActivity activity;
    MyWebChromeClient(MyStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Only raises the bar, and only above 60. For example, 45 is ignored, while 80 over a
        // current 70 is shown and cancels any pending message 1.
        if (activity.progressBar.getProgress() < newProgress && newProgress > 60) {
            activity.progressBar.setProgress(newProgress);
            if (activity.progressHandler.hasMessages(1))
                activity.progressHandler.removeMessages(1);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
