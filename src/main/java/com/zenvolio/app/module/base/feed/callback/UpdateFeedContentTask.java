/*
 * Applies the result of a background upload to a pending feed. onPreExecute, on the main thread,
 * finds the feed by its old id in the fragment's list and changes it in place; doInBackground
 * stores that feed's new state in the database; onPostExecute refreshes the adapter. AsyncTask
 * runs the three steps in this order, and the database step uses the feed found in the first.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.FeedHandler;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

import java.util.ArrayList;

class UpdateFeedContentTask extends AsyncTask<Object, Object, Object> {

    final FeedListFragment feedFragment;
    final long feedId;
    final boolean success;
    final long newFeedId;
    final ArrayList imageUrls;
    final String videoUrl;
    final String videoThumbUrl;
    /**
     * Set only when onPreExecute finds a match; it stays null otherwise and the database write is
     * skipped.
     */
    MyFeed updatedFeed;

    UpdateFeedContentTask(FeedListFragment feedFragment, long feedId, boolean success, long newFeedId, ArrayList imageUrls,
                          String videoUrl, String videoThumbUrl) {
        super();
        this.feedFragment = feedFragment;
        this.feedId = feedId;
        this.success = success;
        this.newFeedId = newFeedId;
        this.imageUrls = imageUrls;
        this.videoUrl = videoUrl;
        this.videoThumbUrl = videoThumbUrl;
    }

    @Override
    protected void onPreExecute() {
        int index = 0;

        while(index < this.feedFragment.feeds.size()) {
            MyFeed feed = (MyFeed)this.feedFragment.feeds.get(index);
            // Only the first feed with the old id is changed, because the loop breaks right after
            // it.
            if(feed.getFeedId() != this.feedId) {
                ++index;
            } else {
                FeedContentVideo video;
                if(this.success) {
                    // On success the feed stops being local, takes the server's id and loses its
                    // failure mark.
                    feed.setLocalFeed(false);
                    feed.setFeedId(this.newFeedId);
                    feed.setSendingFailure(false);
                    // Replace local media paths with the uploaded URLs
                    if(!TextUtils.isEmpty(feed.getFeedContent())) {
                        FeedContentImage image;
                        // Type 2 content is parsed as FeedContentImage and its images replaced by
                        // the uploaded URLs; a null or empty URL list keeps the old images.
                        if(feed.getFeedType() == 2 && this.imageUrls != null && this.imageUrls.size() > 0) {
                            image = JsonUtils.fromJson(feed.getFeedContent(), FeedContentImage.class);
                            image.setImages((String[])this.imageUrls.toArray(new String[this.imageUrls.size()]));
                            feed.setFeedContent(JsonUtils.toJson(image));
                        }

                        if(feed.getFeedType() == 3) {
                            video = JsonUtils.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                            // The video URL and thumbnail are each replaced only when non-empty,
                            // so a missing one keeps its old value.
                            if(!TextUtils.isEmpty(this.videoUrl)) {
                                video.setVideoUrl(this.videoUrl);
                            }

                            if(!TextUtils.isEmpty(this.videoThumbUrl)) {
                                video.setVideoImage(this.videoThumbUrl);
                            }

                            feed.setFeedContent(JsonUtils.toJson(video));
                        }
                    }
                } else {
                    // On failure the feed keeps its old id and local state and is only marked as
                    // failed.
                    feed.setSendingFailure(true);
                }

                this.updatedFeed = feed;
                break;
            }
        }

    }

    @Override
    protected Object doInBackground(Object ... params) {
        if(this.updatedFeed != null) {
            FeedHandler.updateFeedSendingStatus(this.feedId, this.updatedFeed, AppApplication.getCurrentUserRole(this.feedFragment.activity.getInterestId()).getId(), this.feedFragment.type);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.feedFragment.adapter.notifyDataSetChanged();
    }
}
