/*
 * Reacts to WebView load events for the HTML screen. Each finish or error hides the progress
 * indicator. An error shows the error layout and clears the activity's pageLoaded flag, while a
 * finish with the flag still set schedules the layout to be hidden.
 */
package com.zenvolio.app.activity.setting;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.third.jsbridge.WebViewListener;

/**
 * HtmlActivity WebView 页面加载监听器
 */
class HtmlWebViewClient implements WebViewListener {

    final HtmlActivity activity;

    HtmlWebViewClient(HtmlActivity a) {
        activity = a;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        //页面未出错时，延迟隐藏 errorPageLayout
        if (activity.pageLoaded) {
            // Hiding goes through the activity's handler with a 1000 ms delay instead of happening
            // at once.
            activity.handler.postDelayed(new HideLoadingRunnable(this), 1000);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean fromJs) {
        return false;
    }

    /**
     * Clearing pageLoaded means that a later onPageFinished for this failed load does not schedule
     * the error layout to be hidden.
     */
    @Override
    public void onReceivedError(WebView webView, int errCode, String description,
                                String failingUrl) {
        //关闭进度条
        activity.hideProgress();
        //网页加载出错,显示错误页面
        activity.errorPageLayout.setVisibility(View.VISIBLE);
        //重置标识符
        activity.pageLoaded = false;
    }
}
