/*
 * Handles the reply to a follow request on the live-video screen. After the base listener
 * processes a successful reply, this listener shows a toast, marks the video as followed, switches
 * the centre icon, broadcasts a profile update, closes the follow dialog and hides the follow
 * button. A failed reply changes nothing here.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;

class FollowListener extends MyResponseListener {
    final VideoPlayNewVersionActivity activity;

    FollowListener(VideoPlayNewVersionActivity videoplaynewversionactivity, Context context)
    {
        super(context);
        activity = videoplaynewversionactivity;
    }

    public void handleFollowResponse(FriendshipsCreateResponse friendshipscreateresponse)
    {
        super.onResponse(friendshipscreateresponse);
        if(friendshipscreateresponse.isSuccess())
        {
            Toast.makeText(activity, "\u5173\u6CE8\u6210\u529F", Toast.LENGTH_SHORT).show();
            // Updating the Video model keeps isFollow in step with the screen, and
            // VideoDetailListener reads the same flag when choosing icon and button state.
            activity.video.setFollow(true);
            activity.setCenterIconMode(true);
            LocalBroadcasts.sendProfileDataUpdate();
            activity.followDialog.dismiss();
            activity.followView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleFollowResponse((FriendshipsCreateResponse)response);
    }
}
