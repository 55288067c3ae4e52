package com.zenvolio.app.module.outdoors.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the top progress bar forward from page-load progress.
 */
class OutdoorsDetailActivity$MyWebChromeClient extends WebChromeClient {


    OutdoorsDetailActivity$MyWebChromeClient(final OutdoorsDetailActivity paramActivity) {
        outer = paramActivity;

    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Applies progress only above 60 and only forward. For example, 40 is ignored, and 70 is
        // applied if the bar shows less. An applied value also cancels pending message 1.
        if (outer.progressBar.getProgress() < newProgress && newProgress > 60) {
            outer.progressBar.setProgress(newProgress);
            if (outer.handler.hasMessages(1)) {
                outer.handler.removeMessages(1);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (outer.receivedTitleUrl != null && !outer.receivedTitleUrl.split("\\?")[0]
                .equals(OutdoorsDetailActivity.mateIndexUrl) || outer.receivedTitleUrl == null
                || outer.receivedTitleUrl.split("\\?")[0].equals(OutdoorsDetailActivity.noteIndexUrl)) {
        }
    }


    /**
     * The hosting activity whose views and handler this client updates.
     */
    final OutdoorsDetailActivity outer;
}
