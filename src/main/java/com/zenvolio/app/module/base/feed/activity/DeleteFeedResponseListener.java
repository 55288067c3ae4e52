/*
 * Handles the server's answer to the feed delete request. On success, it hands the deleted feed's
 * id back to the calling screen under "id" with result code 100. It then closes the detail screen
 * and broadcasts a profile data update. An unsuccessful answer leaves the screen as it is.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.LocalBroadcasts;

class DeleteFeedResponseListener extends MyResponseListener{
    final DeleteFeedClickListener outer;


    DeleteFeedResponseListener(DeleteFeedClickListener outer, Context context) {
        super(context);
        this.outer = outer;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("id", outer.feed.getFeedId());
            outer.activity.setResult(100, intent);
            outer.activity.finish();
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse)response);
    }
}
