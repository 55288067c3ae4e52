/*
 * Handles the reply to an unfollow request on the live-video screen. After the base listener runs,
 * a successful reply shows a toast, clears the video's follow flag, switches the centre icon back,
 * broadcasts a profile update, closes the follow dialog and shows the follow button again. A
 * failed reply leaves the screen unchanged.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class UnfollowListener extends MyResponseListener {
    final VideoPlayNewVersionActivity activity;

    UnfollowListener(VideoPlayNewVersionActivity videoplaynewversionactivity, Context context)
    {
        super(context);
        activity = videoplaynewversionactivity;
    }

    public void handleUnfollowResponse(ApiResponse apiresponse)
    {
        super.onResponse(apiresponse);
        if(apiresponse.isSuccess())
        {
            Toast.makeText(activity, "\u53D6\u6D88\u5173\u6CE8\u6210\u529F", Toast.LENGTH_SHORT).show();
            activity.video.setFollow(false);
            activity.setCenterIconMode(false);
            LocalBroadcasts.sendProfileDataUpdate();
            activity.followDialog.dismiss();
            activity.followView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleUnfollowResponse((ApiResponse)response);
    }
}
