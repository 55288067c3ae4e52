/*
 * Deletes one local file off the calling thread through AsyncTask. A missing file is skipped, the
 * delete result is ignored, and the task always returns null.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.os.AsyncTask;

import java.io.File;

class DeleteFileTask extends AsyncTask<Object, Object, Object> {
    final UploadCallback callback;
    final String filePath;

    DeleteFileTask(UploadCallback callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    protected Object doInBackground(Object... params) {
        File f = new File(filePath);
        if (f.exists())
            f.delete();
        return null;
    }
}
