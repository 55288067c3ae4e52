/*
 * Handles the create-room network response. The base class sees the response first, then a
 * successful response hands the room number from its video to the activity's onRoomCreated. Any
 * other response shows a short failure toast and leaves the activity's state unchanged.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.module.base.video.live.request.CreateRoomResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class RecorderCreateRoomListener extends MyResponseListener {
    final LiveRecorderActivity activity;

    RecorderCreateRoomListener(LiveRecorderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCreateRoomResponse(CreateRoomResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The return keeps the failure toast from showing after a success.
            this.activity.onRoomCreated(response.getVideo().getRoomNo());
            return;
        }
        Toast.makeText(this.activity, "直播房间创建失败，请重试", Toast.LENGTH_SHORT).show();
    }

    public void onResponse(Object response) {
        // The cast assumes the request was built to yield a CreateRoomResponse; any other type
        // would throw ClassCastException here.
        handleCreateRoomResponse((CreateRoomResponse) response);
    }
}
