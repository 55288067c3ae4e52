/*
 * Bridges image compression to the upload chain: once compression reports its paths, it starts the
 * uploads through the fragment, passing along the feed param, local feed id and the array that
 * collects uploaded URLs.
 */
package com.zenvolio.app.module.base.feed.callback;

import com.zenvolio.app.module.base.image.compress.CompressCallback;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;

import org.json.JSONArray;

class ImageUploadCallback implements CompressCallback {

    final FeedListFragment feedFragment;
    final FeedImageCreateParam param;
    final long localFeedId;
    final JSONArray imageUrls;

    ImageUploadCallback(FeedListFragment feedFragment, FeedImageCreateParam param, long localFeedId, JSONArray imageUrls) {
        this.feedFragment = feedFragment;
        this.param = param;
        this.localFeedId = localFeedId;
        this.imageUrls = imageUrls;
    }

    // Starts uploading the images one by one from the first
    @Override
    public void onCompressed(String[] remotePaths, String[] localPaths) {
        // onCompressed receives remote paths first and local paths second, while uploadImage takes
        // local paths first, hence the swapped order here.
        this.feedFragment.uploadImage(this.param, localPaths, remotePaths, 0, this.localFeedId, this.imageUrls);
    }
}
