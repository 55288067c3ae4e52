/*
 * Follows the goods page's WebView loads to drive GoodsDetailActivity's progress bar and bottom
 * bars: a page start sets the bar to zero and shows it, and a finished page or an error resets it
 * through the activity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.WebViewListener;

class GoodsWebViewClient implements WebViewListener {

    final GoodsDetailActivity activity;

    GoodsWebViewClient(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.resetProgress();
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean hasGesture) {
        // Returns false for every URL, so no load is taken over here.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.resetProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        EventStats.trackEvent("url", url);
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
        // Comment pages hide both the bottom bar and the comment bar; other pages show the bottom
        // bar but leave the comment bar as it was.
        if (url.startsWith(GoodsDetailActivity.COMMENT_URL)) {
            activity.setBottomBarVisible(false);
            activity.setCommentBarVisible(false);
        } else {
            activity.setBottomBarVisible(true);
        }
    }
}
