/*
 * Receives the result of a background upload and forwards it to the fragment: success goes to
 * fetchFilteredFeeds with the new id and media URLs, failure to fetchFeeds.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

class UploadResultReceiver extends BroadcastReceiver {

    final FeedListFragment feedFragment;

    UploadResultReceiver(FeedListFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null && intent.getExtras().containsKey("is_success")) {
            // A missing id or new_id extra reads as 0.
            long id = intent.getLongExtra("id", 0L);
            if(intent.getExtras().getBoolean("is_success")) {
                long newId = intent.getLongExtra("new_id", 0L);
                String videoUrl = intent.getStringExtra("video_url");
                String videoThumbUrl = intent.getStringExtra("video_thumb_url");
                ArrayList<String> imageUrls = intent.getStringArrayListExtra("extra_image_url");
                this.feedFragment.fetchFilteredFeeds(id, newId, true, videoUrl, videoThumbUrl, imageUrls);
            } else {
                // Failure passes 0 as the new id together with false, so no server id is given.
                this.feedFragment.fetchFeeds(id, 0L, false);
            }

        }
    }
}
