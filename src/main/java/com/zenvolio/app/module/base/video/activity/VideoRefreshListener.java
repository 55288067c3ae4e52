/*
 * Processes a periodic video-detail reply on the live-video screen. A null reply, a missing video
 * or status 3 returns without scheduling message 100. Otherwise it posts message 100 again after
 * 5000 ms, then refreshes the watcher list, online actions and watch count, and updates the stored
 * praise count with matching heart animations.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.livevideo.VideoDetailResponse;

class VideoRefreshListener extends MyResponseListener {
    final VideoPlayNewVersionActivity activity;

    VideoRefreshListener(VideoPlayNewVersionActivity videoplaynewversionactivity, Context context)
    {
        super(context);
        activity = videoplaynewversionactivity;
    }

    public void handleRefreshResponse(VideoDetailResponse videodetailresponse)
    {
        super.onResponse(videodetailresponse);
        // Status 3 is the one status that stops this listener from rescheduling; any other status
        // keeps message 100 coming.
        if(videodetailresponse == null || videodetailresponse.getVideo() == null || videodetailresponse.getVideo().getStatus().intValue() == 3)
            return;
        activity.handler.sendEmptyMessageDelayed(100, 5000L);
        Video video = videodetailresponse.getVideo();
        activity.watchUserListView.setUser(video.getVisitRoles());
        activity.commentPanel.addOnlineActions(video.getActions());
        if(video.getLiveNum() > 0)
        {
            activity.watchNumView.setVisibility(View.VISIBLE);
            activity.watchNumView.setText((new StringBuilder()).append(video.getLiveNum()).append("\u4EBA\u89C2\u770B").toString());
        } else
        {
            activity.watchNumView.setVisibility(View.GONE);
        }
        // One heart animation per new praise since the last refresh
        int i = video.getPraiseNum() - activity.video.getPraiseNum();
        // Storing the new count before the loop means the next refresh counts only praises added
        // after this one.
        activity.video.setPraiseNum(video.getPraiseNum());
        for(int j = 0; j < i; j++)
            activity.heartFlyView.addHeart();

    }

    @Override
    public void onResponse(Object response)
    {
        handleRefreshResponse((VideoDetailResponse)response);
    }
}
