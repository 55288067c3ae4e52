/*
 * Checks off the main thread whether the logged-in user has stored live rooms and whether there
 * are upload tasks. It then shows or hides the owner fragment's upload header and refreshes its
 * list adapter, unless the activity is finishing.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.video.live.db.LiveRoomDbUtils;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;

class LiveStateCheckTask extends AsyncTask<Object, Integer, Boolean> {

    final LiveVideoListFragment owner;

    LiveStateCheckTask(LiveVideoListFragment owner) {
        this.owner = owner;
    }

    protected Boolean doInBackground(Object... params) {
        // True only when both counts are positive; with zero rooms the short-circuit means the
        // upload task count is never queried.
        return (LiveRoomDbUtils.getRoomCount(AppApplication.getLoginUserId()) > 0L &&
                LiveUploadTaskDbUtils.getUploadTaskCount() > 0L);
    }

    protected void onPostExecute(Boolean aBoolean) {
        if (!owner.activity.isFinishing()) {
            if (aBoolean) {
                owner.showUploadHeader();
            } else {
                owner.hideUploadHeader();
            }
            owner.videoAdapter.notifyDataSetChanged();
        }
    }
}
