/*
 * Reads the stored upload tasks of pendingRoomNo in the background and turns each into a
 * LiveUploadItem with the same fields and id. If there were any, the UI-thread step makes the
 * activity the upload thread's listener and gives every item one shared UploadProgressListener. It
 * then queues the items on the upload thread, refreshes the list and restarts handler message 1.
 * Afterwards it re-enables the view it was given and, with autoUpload set, calls startAutoUpload.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;
import com.zenvolio.app.module.base.video.live.upload.LiveUploadItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class UploadTaskLoadTask extends AsyncTask {
    final LiveUploadActivity activity;
    final View view;

    UploadTaskLoadTask(LiveUploadActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    protected List<LiveUploadItem> loadUploadTasks(Object... params) {
        // The list stays null when there are no tasks, which makes the UI step skip queuing.
        List<LiveUploadItem> list = null;
        List<LiveUploadTask> pendingTasks = LiveUploadTaskDbUtils.getTasks(this.activity.pendingRoomNo);
        if (pendingTasks != null && pendingTasks.size() > 0) {
            list = new ArrayList<LiveUploadItem>();
            Iterator<LiveUploadTask> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                LiveUploadTask task = iterator.next();
                // The callback argument is null here; handleUploadTasks sets it.
                LiveUploadItem uploadItem = new LiveUploadItem(task.getUid(),task.getRid(), task.getIid(), task.getFileType(), task.getIndex(), task.getRoomNo(), task.getFilePath(), task.getDuration(), task.getCurrentTotalVideoDuration(), task.getFileLength(), task.getCurrentTotalVideoFileLength(),null);
                // The database id is copied separately because the constructor takes none.
                uploadItem.setId(task.getId());
                list.add(uploadItem);
            }
        }

        return list;
    }

    protected void handleUploadTasks(List<LiveUploadItem> list) {
        super.onPostExecute(list);
        if (list != null) {
            this.activity.uploadService.getUploadThread().setListener(this.activity);
            UploadProgressListener progressListener = new UploadProgressListener(this.activity, this.activity.uploadService.getUploadThread());
            Iterator<LiveUploadItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                LiveUploadItem uploadItem = iterator.next();
                if (uploadItem != null) {
                    uploadItem.setCallback(progressListener);
                }
            }

            this.activity.uploadService.getUploadThread().addTasks(list);
            // The thread is marked stopping once the full list is queued, as PartUploadThread also
            // does after its last part.
            this.activity.uploadService.getUploadThread().setStopping(true);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.handler.removeCallbacksAndMessages(null);
            this.activity.handler.sendEmptyMessage(1);
        }

        // The view is re-enabled whether or not any tasks were found.
        if (this.view != null) {
            this.view.setEnabled(true);
        }

        if (this.activity.autoUpload) {
            this.activity.startAutoUpload();
        }
    }

    @Override
    protected Object doInBackground(Object[] params){
        return loadUploadTasks(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUploadTasks((List) result);
    }
}
