/*
 * WebChromeClient for H5Activity that swaps the WebView for a fullscreen custom view, such as
 * video, and back again. It also inflates a loading view for video and copies each page title into
 * the activity. It writes the activity's customView and customViewCallback fields directly, so
 * showing and hiding must happen in pairs for the WebView to reappear.
 */
package com.zenvolio.app.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvolio.app3013.R;

class MyWebChromeClient extends WebChromeClient {
    private View videoProgressView;
    final H5Activity activity;

    MyWebChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated on first request and reused afterwards.
        if (videoProgressView == null) {
            videoProgressView = activity.layoutInflater.inflate(R.layout.layout_video_progress, null);
        }
        return videoProgressView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (activity.customView != null) {
            // Tells the WebView the new view was refused, so that view is not left waiting.
            callback.onCustomViewHidden();
            return;
        }
        // The view is recorded first so any later show request is refused. Then the WebView is
        // hidden and the container shown before the view is added.
        activity.customView = view;
        activity.webView.setVisibility(View.GONE);
        activity.customViewContainer.setVisibility(View.VISIBLE);
        activity.customViewContainer.addView(view);
        activity.customViewCallback = callback;
    }


    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // With no custom view shown there is nothing to restore, so the call returns early.
        if (activity.customView == null) {
            return;
        } else {
            activity.webView.setVisibility(View.VISIBLE);
            // Hide the custom view.
            activity.customView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            activity.customViewContainer.setVisibility(View.GONE);
            activity.customViewContainer.removeView(activity.customView);
            // Called after removal so the WebView learns its custom view is gone.
            activity.customViewCallback.onCustomViewHidden();
        }
        // Clearing the field lets the next onShowCustomView be accepted.
        activity.customView = null;
    }


    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooser(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        openFileChooser(valueCallback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored, and the call is handled like the two-argument
        // version.
        onShowCustomView(view, callback);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The title is kept in activity.title as well as shown in the bar.
        activity.title = title;
        activity.setTitle(title);
    }
}
