/*
 * Handles the server's answer to a create-room request from the upload screen. On success it marks
 * the room as created in the local database, broadcasts a live-list refresh, and then either
 * queues the room behind a running upload or passes it to the activity's permission step. On
 * failure it turns the triggering view back on and shows a retry toast.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;
import com.zenvolio.app.module.base.video.live.request.CreateRoomResponse;
import com.zenvolio.app.module.base.video.live.upload.UploadService;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CreateRoomListener extends MyResponseListener {

    final LiveUploadActivity activity;
    final LiveRoom room;
    final String roomNo;
    /**
     * Button that triggered the request. It may be null, so every re-enable checks it first.
     */
    final View view;

    CreateRoomListener(LiveUploadActivity activity, Context context, LiveRoom room, String roomNo, View view) {
        super(context);
        this.activity = activity;
        this.room = room;
        this.roomNo = roomNo;
        this.view = view;
    }


    public void handleCreateRoomResponse(CreateRoomResponse response) {
        // The base listener handles the response before any room-specific step runs.
        super.onResponse(response);
        if (response.isSuccess()) {
            // Auto-upload is started before the room is flagged as created; the flag, database
            // write and broadcast below still run afterwards.
            if (activity.autoUpload) {
                activity.startAutoUpload();
            }

            room.setRoomCreated(true);
            LiveRoomDbUtils.updateRoom(room);
            EventStats.trackEvent("LiveUploadActivity", "create room success");
            LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_LIST"));

            // another upload is running: queue this room instead of starting it
            synchronized (UploadService.class) {
                if (UploadService.isUploading()) {
                    activity.uploadService.getUploadThread().getPendingRooms().add(roomNo);
                    activity.adapter.notifyDataSetChanged();
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    return;
                }
            }

            // Reached only when no upload is running; the view is not re-enabled on this path.
            activity.requestPermission(view, roomNo);
        } else {
            if (view != null) {
                view.setEnabled(true);
            }
            Toast.makeText(activity, "直播房间创建失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects a CreateRoomResponse; any other object throws ClassCastException.
        handleCreateRoomResponse((CreateRoomResponse) obj);
    }
}
