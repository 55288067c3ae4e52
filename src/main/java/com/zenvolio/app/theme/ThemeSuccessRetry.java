/*
 * Runnable posted after a theme download response; it continues the chain at its stored index,
 * which the callback already advanced.
 */
package com.zenvolio.app.theme;

class ThemeSuccessRetry
        implements Runnable {

    final ThemeDownloadCallback downloadCallback;
    final int index;

    ThemeSuccessRetry(ThemeDownloadCallback downloadCallback, int index) {
        this.downloadCallback = downloadCallback;
        this.index = index;
    }

    public void run() {
        // The resulting handler, null once the chain ends, goes to bindXUtilsCallback.
        this.downloadCallback.activity.bindXUtilsCallback(ThemeManager.downloadTheme(this.downloadCallback.handler, this.downloadCallback.activity, this.downloadCallback.themes, this.index));
    }
}
