/*
 * Success callback for the feed delete request; when the server reports success it removes the
 * feed from the fragment's list, refreshes the adapter, broadcasts a profile update and counts the
 * deletion.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class DeleteFeedListener extends MyResponseListener {

    final DeleteFeedClickListener clickListener;

    DeleteFeedListener(DeleteFeedClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    public void handleDeleteResponse(ApiResponse response) {
        super.onResponse(response);
        if(response.isSuccess()) {
            // List.remove matches by equals; if the feed is no longer in the list this removes
            // nothing, but deletedCount below still increases.
            this.clickListener.feedFragment.feeds.remove(this.clickListener.feed);
            this.clickListener.feedFragment.adapter.notifyDataSetChanged();
            LocalBroadcasts.sendProfileDataUpdate();
            this.clickListener.feedFragment.deletedCount++;
        }
    }

    @Override
    public void onResponse(Object response) {
        this.handleDeleteResponse((ApiResponse)response);
    }
}
