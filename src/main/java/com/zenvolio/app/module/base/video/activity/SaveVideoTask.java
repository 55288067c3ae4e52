/*
 * Copies the player's current video file to a target path on a background thread and reports the
 * outcome on the main thread. doInBackground picks a source path from the activity and copies it.
 * onPostExecute hides the progress indicator, then shows a toast and triggers a media scan on
 * success or a failure toast otherwise.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.FileUtils;
import com.zenvolio.app.config.AppPaths;

class SaveVideoTask extends AsyncTask {
    final String path;
    final ScreenshotClickListener parent;

    SaveVideoTask(ScreenshotClickListener screenshotclicklistener, String s)
    {
        super();
        parent = screenshotclicklistener;
        path = s;
    }

    /**
     * Prefers localFilePath over localPath; if both are null, the result is false without
     * attempting a copy, so the user sees the failure toast.
     */
    protected Boolean copyVideoFile(Object aobj[])
    {
        String s = null;
        if(parent.activity.localFilePath != null)
            s = parent.activity.localFilePath;
        else
        if(parent.activity.localPath != null)
            s = parent.activity.localPath;
        return Boolean.valueOf(s != null && FileUtils.copyFile(s, path));
    }

    protected void showSaveResult(Boolean boolean1)
    {
        parent.activity.hideProgress();
        if(boolean1.booleanValue())
        {
            Toast.makeText(parent.activity, (new StringBuilder()).append("\u89C6\u9891\u5DF2\u4FDD\u5B58\u5230").append(AppPaths.VIDEO_DIR).toString(), Toast.LENGTH_LONG).show();
            // Called only in the success branch, after copyFile reported true, so the scan is
            // given the freshly written target path.
            BaseUtils.scanMediaFile(parent.activity, path);
        } else
        {
            Toast.makeText(parent.activity, "\u4FDD\u5B58\u89C6\u9891\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return copyVideoFile(aobj);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showSaveResult((Boolean)result);
    }
}
