/*
 * Checks in the background that the logged-in user has rooms and that upload tasks exist; the task
 * count call takes no user id. If both hold, the activity loads its rooms. Otherwise it shows a
 * dialog that back and outside touches cannot close, with one button that finishes the activity.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

//check whether live rooms with upload tasks are left
class UploadCheckTask extends AsyncTask {
    final LiveUploadActivity activity;

     UploadCheckTask(LiveUploadActivity activity) {
        super();
        this.activity = activity;
    }

    protected Boolean checkAllUploaded(Object... params) {
        boolean hasRooms = LiveRoomDbUtils.getRoomCount(AppApplication.getLoginUserId()) > 0L;
        // Short-circuit evaluation means the task count is queried only when rooms exist.
        return Boolean.valueOf(hasRooms && LiveUploadTaskDbUtils.getUploadTaskCount() > 0L);
    }

    protected void handleCheckResult(final boolean hasRooms) {
        super.onPostExecute(Boolean.valueOf(hasRooms));
        if (hasRooms) {
            this.activity.loadRooms();
        } else {
            final TextButtonsDialog dialog = (new TextButtonsDialog()).show(this.activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("直播视频已全部上传");
            dialog.addButton("确定", new UploadCompleteClickListener(this, dialog));
        }
    }

    @Override
    protected Object doInBackground(Object[] params){
        return checkAllUploaded(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleCheckResult(((Boolean) result).booleanValue());
    }
}
