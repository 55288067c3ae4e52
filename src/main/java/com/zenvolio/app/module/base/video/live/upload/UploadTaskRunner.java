/*
 * Persists one LiveUploadTask in the background: the first argument is cast to LiveUploadTask and
 * passed to LiveUploadTaskDbUtils.addTask, and nothing is returned.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;

class UploadTaskRunner extends AsyncTask<Object, Object, Object> {
    @Override
    protected Object doInBackground(Object... objects) {
        LiveUploadTaskDbUtils.addTask((LiveUploadTask) objects[0]);
        return null;
    }
}
