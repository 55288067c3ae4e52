/*
 * Background task started from onCreate that runs ThemeManager.copyBundledThemes off the main
 * thread; it returns null and has no completion step.
 */
package com.zenvolio.app.app;

import android.os.AsyncTask;

import com.zenvolio.app.theme.ThemeManager;

class InitTask extends AsyncTask<Object, Object, Object> {

    final AppApplication application;

    InitTask(AppApplication appapplication)
    {
        super();
        application = appapplication;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        ThemeManager.copyBundledThemes();
        return null;
    }
}
