/*
 * Handles the reply to saving the edited tags. After the base handling, a successful response
 * sends the profile-data-update local broadcast through LocalBroadcasts; an unsuccessful one does
 * nothing further.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class TagsEditSaveResponseListener extends MyResponseListener {

    final TagsEditActivity activity;

    TagsEditSaveResponseListener(TagsEditActivity tagseditactivity, Context context)
    {
        super(context);
        activity = tagseditactivity;
    }

    public void onTagsSaved(ApiResponse apiresponse)
    {
        super.onResponse(apiresponse);
        if(apiresponse.isSuccess())
            LocalBroadcasts.sendProfileDataUpdate();
    }

    @Override
    public void onResponse(Object response)
    {
        onTagsSaved((ApiResponse)response);
    }
}
