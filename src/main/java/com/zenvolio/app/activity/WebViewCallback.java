/*
 * Web view listener for the activity: URL loading is never overridden, errors and page starts are
 * ignored, and each finished page sets the title bar by whether the web view has history.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.zenvolio.app.third.jsbridge.WebViewListener;
import com.zenvolio.app3013.R;

class WebViewCallback implements WebViewListener {

    final H5Activity activity;

    WebViewCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url,
                                     boolean isHttpAdress) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // With a page to go back to, the title shows and the top margin becomes the
        // web_title_margin dimension; on the first page the margin is 0 and the title is hidden.
        if (activity.webView.canGoBack()) {
            activity.setTopMargin(activity.getResources()
                    .getDimensionPixelOffset(
                            R.dimen.web_title_margin));
            activity.setTitleVisible(true);
        } else {
            activity.setTopMargin(0);
            activity.setTitleVisible(false);
        }
    }
}
