/*
 * Callback for a praise request on a video shown in LiveVideoListFragment. On a successful
 * ApiResponse it updates the held Video in place, then refreshes the fragment's adapter and shows
 * a toast.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;

import java.util.ArrayList;

/**
 * 功能 赞response listener
 */

class PraiseResponseListener extends MyResponseListener {

    final Video video;
    final LiveVideoListFragment fragment;

    PraiseResponseListener(LiveVideoListFragment fragment, Context context, Video video) {
        super(context);
        this.fragment = fragment;
        this.video = video;
    }

    /**
     * Calls the base onResponse first. On success it creates the praiser list if it is null,
     * inserts the current role at index 0 so the newest praiser comes first, and raises the count,
     * e.g. 4 to 5.
     */
    public void handlePraiseResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            video.setPraise(true);
            UserRole role = AppApplication.getCurrentUserRole(
                    fragment.activity.getInterestId());
            if (video.getPraiseRoles() == null) {
                video.setPraiseRoles(new ArrayList<>());
            }
            video.getPraiseRoles().add(0, role);
            video.setPraise(true);
            video.setPraiseNum(video.getPraiseNum() + 1);
            fragment.videoAdapter.notifyDataSetChanged();
            BaseUtils.showToastShort(fragment.getActivity(), "点赞成功");
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response must be an ApiResponse, or the cast throws ClassCastException.
        handlePraiseResponse((ApiResponse) response);
    }
}
