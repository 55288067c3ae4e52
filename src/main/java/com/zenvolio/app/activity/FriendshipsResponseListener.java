/*
 * Response listener for a batch friendship creation. The raw reply is cast to
 * FriendshipsBatchCreateResponse and handed to the base listener. On success a local
 * profile-data-update broadcast is sent; a failed reply gets only the base handling.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsBatchCreateResponse;

class FriendshipsResponseListener extends MyResponseListener
{
    final IndexActivity activity;

    FriendshipsResponseListener(IndexActivity indexactivity, Context context)
    {
        super(context);
        activity = indexactivity;
    }

    public void handleBatchCreateResponse(FriendshipsBatchCreateResponse friendshipsbatchcreateresponse)
    {
        // Base handling runs for every reply before the success check.
        super.onResponse(friendshipsbatchcreateresponse);
        if(friendshipsbatchcreateresponse.isSuccess())
        {
            LocalBroadcasts.sendProfileDataUpdate();
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // Any other reply type throws ClassCastException here.
        handleBatchCreateResponse((FriendshipsBatchCreateResponse)response);
    }
}
