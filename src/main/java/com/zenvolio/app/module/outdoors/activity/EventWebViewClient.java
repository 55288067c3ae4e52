/*
 * Page start and finish are mirrored onto EventInfoActivity fields: a start shows progressBar, and
 * a finish or an error hides it again.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.WebViewListener;

/**
 * WebViewListener implementation for EventInfoActivity's web view:
 * shows and hides the progress, tracks the loaded URLs and never overrides URL loading.
 */
class EventWebViewClient implements WebViewListener {
    final EventInfoActivity activity;

    EventWebViewClient(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        activity.hideWebProgress();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        activity.hideWebProgress();
        // Every finished URL is reported under the EventInfoActivity name.
        EventStats.trackEvent("EventInfoActivity", url);
        if (url != null) {
            // isRootPage is recomputed on each finish; a null url keeps the previous value.
            activity.isRootPage = activity.isSameUrl(url);
        }
        // Only the first finished page sets currentUrl; later navigations leave it alone.
        if (activity.currentUrl == null) {
            activity.currentUrl = url;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        activity.progressBar.setVisibility(View.VISIBLE);
        // pageTitle holds the starting URL until something else replaces it.
        activity.pageTitle = url;
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url, boolean b) {
        // false lets the web view load every URL itself.
        return false;
    }
}
