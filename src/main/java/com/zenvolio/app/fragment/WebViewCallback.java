/*
 * Reacts to the company fragment's WebView events. An error shows the error page. A finished load
 * hides the progress bar, restores the saved scroll offset and, after a reload, hides the error
 * page. Links are routed by shouldOverrideUrl.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.third.jsbridge.WebViewListener;

class WebViewCallback implements WebViewListener {
    WebViewCallback(final CompanyFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        fragment.showErrorPage();
        // Clearing reloading means a reload that fails keeps the error page, because
        // onPageFinished then skips hiding it.
        fragment.reloading = false;
    }

    @Override public void onPageFinished(final WebView webView, final String url) {
        fragment.progressBar.setVisibility(View.GONE);
        // A savedPosition of 0 or less leaves the page at its top.
        if (fragment.savedPosition > 0) {
            fragment.webView.scrollTo(0, fragment.savedPosition);
        }
        if (fragment.reloading) {
            fragment.errorPage.setVisibility(View.GONE);
        }
    }

    @Override public void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
    }

    // Links reached through a hit (user tap) open in a separate H5 page; others load in place.
    @Override public boolean shouldOverrideUrl(final WebView webView, final String url, final boolean isRedirect) {
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            final Intent intent = new Intent();
            intent.setClass(fragment.activity, H5Activity.class);
            intent.putExtra("url", url);
            fragment.startActivity(intent);
        } else {
            webView.loadUrl(url);
        }
        // Returns true in both branches, so the WebView itself never follows the url; the branches
        // above decide where it goes.
        return true;
    }

    final CompanyFragment fragment;
}
