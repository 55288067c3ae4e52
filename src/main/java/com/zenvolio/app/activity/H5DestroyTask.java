package com.zenvolio.app.activity;

/**
 * Frees the web view once the closing animation is over (finish posts this 500 ms later).
 */
class H5DestroyTask implements Runnable {

    final H5Activity activity;

    H5DestroyTask(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.stopLoading();
            activity.webView.removeAllViews();
            activity.webView.destroy();
        }
    }
}
