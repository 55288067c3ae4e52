package com.zenvolio.app.activity;

/**
 * Gives the page the input focus once the screen is laid out, so that its text fields take the
 * keyboard.
 */
class H5LayoutTask implements Runnable {

    final H5Activity activity;

    H5LayoutTask(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.webView != null) {
            activity.webView.requestFocus();
        }
    }
}
