/*
 * Host hooks for page events. A true result from shouldOverrideUrl claims the URL, and the
 * bridge's callers always pass true for isJsLoaded.
 */
package com.zenvolio.app.third.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewListener {

    void onPageFinished(WebView view, String url);
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    boolean shouldOverrideUrl(WebView view, String url, boolean isJsLoaded);

}
