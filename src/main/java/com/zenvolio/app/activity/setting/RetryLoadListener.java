/*
 * Handles the retry button on HtmlActivity's error page. With no network it only shows a toast;
 * otherwise it resets pageLoaded to true, shows the progress indicator and reloads the stored url.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class RetryLoadListener implements View.OnClickListener {
    final HtmlActivity activity;

    RetryLoadListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isNetworkAvailable()) {
            BaseUtils.showToastShort(activity.getApplicationContext(), "请检查网络连接");
        } else {
            activity.pageLoaded = true;
            activity.showProgress();
            activity.webView.loadUrl(activity.url);
        }
    }
}
