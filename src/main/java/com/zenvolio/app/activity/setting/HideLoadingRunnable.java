/*
 * Hides the HTML screen's error layout when run; HtmlWebViewClient posts it one second after a
 * page finishes while pageLoaded is still true.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

/**
 * HtmlActivity 延迟隐藏 errorPageLayout 的 Runnable
 */
class HideLoadingRunnable implements Runnable {

    final HtmlWebViewClient client;

    HideLoadingRunnable(HtmlWebViewClient c) {
        client = c;
    }

    @Override
    public void run() {
        client.activity.errorPageLayout.setVisibility(View.GONE);
    }
}
