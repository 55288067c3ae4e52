/*
 * Ties the store web view's page events to the activity's progress bar. A page start records the
 * URL as a tracking event and shows the bar, while a finished page and a load error both reset
 * progress. shouldOverrideUrl returns false for every URL.
 */
package com.zenvolio.app.module.shopping.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.WebViewListener;

class MyStoreWebViewCallback implements WebViewListener {

    final MyStoreActivity activity;

    MyStoreWebViewCallback(MyStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // An error takes the same reset path as a finished page.
        activity.resetProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.resetProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        EventStats.trackEvent("url", url);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url,
                                     boolean isBackHome) {

        return false;
    }
}
