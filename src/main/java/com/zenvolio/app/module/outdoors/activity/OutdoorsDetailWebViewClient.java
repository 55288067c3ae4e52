/*
 * Tracks the detail page's WebView loads. Each start shows the progress bar and records the URL,
 * and each finish or error hides the web progress. Each finish also updates which URL counts as
 * the loaded page.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.WebViewListener;

class OutdoorsDetailWebViewClient implements WebViewListener {

    final OutdoorsDetailActivity activity;
    OutdoorsDetailWebViewClient(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url, boolean isOverride) {
        // Returns false for every URL, whatever isOverride is.
        return false;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        activity.hideWebProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideWebProgress();
        EventStats.trackEvent("OutdoorsDetailActivity", url);
        // A null URL only hides the progress and logs the event. isPageFinished is true only when
        // the finished URL is the current page, and pageUrl keeps the first non-null URL that
        // finished.
        if (url != null) {
            if (activity.isCurrentPage(url)) {
                activity.isPageFinished = true;
            } else {
                activity.isPageFinished = false;
            }
            if (activity.pageUrl == null) {
                activity.pageUrl = url;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        EventStats.trackEvent("url", url);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.receivedTitleUrl = url;
    }
}
