/*
 * Saves one LiveRoom record in the background: the first argument is cast to LiveRoom and passed
 * to LiveRoomDbUtils.addRoom, and nothing is returned.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;

class LiveRoomTask extends AsyncTask<Object, Object, Object> {
    @Override
    protected Object doInBackground(Object... objects) {
        LiveRoomDbUtils.addRoom((LiveRoom) objects[0]);
        return null;
    }
}
