/*
 * Runnable posted when a theme entry has no style; it continues the download chain past that
 * entry.
 */
package com.zenvolio.app.theme;

import android.os.Handler;

import com.zenvolio.app.activity.BaseActivity;

import java.util.List;

final class ThemeRetryTask
        implements Runnable {
    final BaseActivity activity;
    final Handler handler;
    final int index;
    final List themes;

    ThemeRetryTask(BaseActivity activity, Handler handler, List themes, int index) {
        this.activity = activity;
        this.handler = handler;
        this.themes = themes;
        this.index = index;
    }

    public void run() {
        // Adds one to the stored index, which is the skipped entry itself, whereas the other two
        // runnables receive an index already advanced.
        this.activity.bindXUtilsCallback(ThemeManager.downloadTheme(this.handler, this.activity, this.themes, this.index + 1));
    }
}
