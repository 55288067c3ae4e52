/*
 * Builds one UploadItem per live room of the logged-in user in the background. Each item's
 * progress and remaining size come from the room's first and last stored upload tasks. On the UI
 * thread the list is reversed, appended to the activity's rooms and shown. With autoUpload set,
 * uploading then starts for the first room after the reversal.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

//load the live rooms with their upload progress
class RoomLoadTask extends AsyncTask {
    final LiveUploadActivity activity;

     RoomLoadTask(LiveUploadActivity activity) {
        super();
        this.activity = activity;
    }

    protected List<UploadItem> loadRooms(Object... params) {
        ArrayList<UploadItem> list = new ArrayList<UploadItem>();

        long userId = AppApplication.getLoginUserId();
        List<LiveRoom> rooms = LiveRoomDbUtils.getAllRooms(userId);
        Iterator<LiveRoom> iterator = rooms.iterator();
        while (iterator.hasNext()) {
            LiveRoom room = iterator.next();
            LiveUploadTask firstTask = LiveUploadTaskDbUtils.getFirstTaskByRoomNo(room.getRoomNo());
            LiveUploadTask lastTask = LiveUploadTaskDbUtils.getLastTaskByRoomNo(room.getRoomNo());
            int uploadProgress = 0;
            float fileLength = 0.0F;
            // Rooms lacking either task keep progress 0 and size 0.
            if (firstTask != null && lastTask != null) {
                // 已上传文件大小/全部文件大小
                uploadProgress = (int) ((firstTask.getCurrentTotalVideoFileLength() - firstTask.getFileLength()) / (float) lastTask.getCurrentTotalVideoFileLength() * 1000.0F);
                // This is the size in MB of the data from the first task onward; with the same
                // numbers it is (10000 - 4000 + 1000) / 1024 / 1024.
                fileLength = (float) ((lastTask.getCurrentTotalVideoFileLength() - firstTask.getCurrentTotalVideoFileLength() + firstTask.getFileLength()) / 1024.0F / 1024.0F);
                EventStats.trackEvent("LiveUploadActivity", "initView for() roomNo=" + room.getRoomNo() + ", progress=" + uploadProgress + ", total file length=" + lastTask.getCurrentTotalVideoFileLength() + ", uploaded file length=" + (firstTask.getCurrentTotalVideoFileLength() - firstTask.getFileLength()) + ", total video duration=" + lastTask.getCurrentTotalVideoDuration());
            }

            UploadItem uploadItem = new UploadItem(room);
            uploadItem.setUploadProgress(uploadProgress);
            uploadItem.setFileLength(fileLength);
            list.add(uploadItem);
        }

        return list;
    }

    protected void handleRooms(List<UploadItem> list) {
        super.onPostExecute(list);
        if (list != null) {
            // Rooms appear in the reverse of getAllRooms' order, so list.get(0) below is the last
            // room returned.
            Collections.reverse(list);
            this.activity.rooms.addAll(list);
            this.activity.adapter.notifyDataSetChanged();
            if (this.activity.autoUpload) {
                this.activity.startUploadTasks(null, list.get(0).getRoom());
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params){
        return loadRooms(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleRooms((List) result);
    }
}
