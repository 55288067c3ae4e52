/*
 * Handles the server reply to an add-to-favourites request made from the video player; a
 * successful reply triggers a profile-data broadcast and a short toast on the player activity.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.CollectAddResponse;

class CollectAddListener extends MyResponseListener {
    final VideoPlayerActivity activity;

    CollectAddListener(VideoPlayerActivity videoplayeractivity, Context context)
    {
        super(context);
        activity = videoplayeractivity;
    }

    /**
     * Passes the reply to the base onResponse first so its shared handling runs; the broadcast and
     * toast follow only when isSuccess is true, and a failed reply adds nothing here.
     */
    public void handleCollectResponse(CollectAddResponse collectaddresponse)
    {
        super.onResponse(collectaddresponse);
        if(collectaddresponse.isSuccess())
        {
            LocalBroadcasts.sendProfileDataUpdate();
            BaseUtils.showToastShort(activity, "\u5DF2\u6536\u85CF");
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleCollectResponse((CollectAddResponse)response);
    }
}
