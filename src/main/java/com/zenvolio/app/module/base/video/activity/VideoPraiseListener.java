/*
 * Handles the praise request's response: the base listener processes it first, then the Video is
 * marked praised only when the response reports success.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;

import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * 视频点赞监听器
 */
class VideoPraiseListener extends MyResponseListener {
    final VideoPlayNewVersionActivity activity;
    final Video video;

    VideoPraiseListener(VideoPlayNewVersionActivity activity, Context context, Video video) {
        super(context);
        this.activity=activity;
        this.video=video;
    }

    public void handlePraiseResponse(ApiResponse result) {
        super.onResponse(result);
        if (result.isSuccess()) {
            video.setPraise(true);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects an ApiResponse; any other response type throws ClassCastException here.
        handlePraiseResponse((ApiResponse) response);
    }
}
