/*
 * After a successful status update, removes the deleted video from the fragment's shared list and
 * redraws the adapter; a failed reply leaves the list unchanged.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class VideoDeleteListener extends MyResponseListener<ApiResponse> {

    final VideoDeleteClickListener clickListener;

    VideoDeleteListener(VideoDeleteClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // remove matches by Video equality and drops only the first match.
            clickListener.fragment.videos.remove(clickListener.video);
            clickListener.fragment.videoAdapter.notifyDataSetChanged();
        }
    }
}
