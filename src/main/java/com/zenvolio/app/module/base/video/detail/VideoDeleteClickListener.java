/*
 * Handles the delete entry of the long-press dialog for one video: it sends an update for the
 * video's room with status 4 and closes the dialog at once. It keeps the fragment and the video so
 * that VideoDeleteListener can drop the entry from the shared list once the server confirms.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.module.base.video.live.request.UpdateLiveParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.dialog.ListDialog;

class VideoDeleteClickListener implements View.OnClickListener {

    final ListDialog dialog;
    final LiveVideoListFragment fragment;
    final Video video;

    VideoDeleteClickListener(LiveVideoListFragment fragment, Video video, ListDialog dialog) {
        this.fragment = fragment;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UpdateLiveParam param = new UpdateLiveParam();
        param.setIid(AppApplication.getCurrentUserRole(fragment.activity.getRoleId()).getInterest().getIid());
        // The role id comes from the video, and onItemLongClick only offers deletion when it
        // matches the current user role.
        param.setRid(video.getRid());
        param.setRoomNo(video.getRoomNo());
        param.setStatus(4);
        ApiRequest request = new ApiRequest<>(param,
                new VideoDeleteListener(this, fragment.getActivity()),
                new MyResponseErrorListener(fragment.getActivity()));
        fragment.request(request);
        // The dialog closes right after the request is queued, whatever the reply turns out to be.
        dialog.dismiss();
    }
}
