/*
 * Merges the first timeline page into the feed list fragment. Each server Feed of a supported type
 * is copied into a MyFeed, prepared, and passed to removeFeeds. On a refresh the page is appended.
 * Otherwise it is saved to the database by a TimelineFirstLoadTask and takes the place of every
 * server feed in the list, while local and failed-to-send feeds are kept.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedsTimelineResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TimelineFirstLoadListener extends MyResponseListener {

    final FeedListFragment fragment;
    final boolean isRefresh;

    TimelineFirstLoadListener(FeedListFragment fragment, Context context, boolean isRefresh) {
        super(context);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    public void handleTimelineResponse(FeedsTimelineResponse response) {
        super.onResponse(response);
        // The empty view is shown only while topTipView is gone, unlike the other timeline
        // listeners, which always show it.
        if(fragment.topTipView.getVisibility() == View.GONE) {
            fragment.showEmptyView();
        }
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // A page of fewer than 10 feeds is taken as the last one: 7 feeds set TheEnd after 500
            // ms, while 10 keep the footer Idle for more loading.
            if (response.getFeeds().size() < 10) {
                //已加载完所有数据
                fragment.footerView.setStateDelayed(FooterState.TheEnd, 500);
            } else {
                fragment.footerView.setState(FooterState.Idle);
            }

            List<MyFeed> feeds = new ArrayList<>();
            for(Feed feed : response.getFeeds()) {
                if(fragment.isSupportedFeedType(feed.getFeedType())) {
                    // Serializing to JSON and parsing back copies the fields of the server Feed
                    // into a new MyFeed.
                    feeds.add(JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }

            fragment.prepareFeeds(feeds, false);

            fragment.removeFeeds(feeds);
            if (isRefresh) {
                fragment.feeds.addAll(feeds);
            } else {
                // The database write runs in the background, and the task is kept in the
                // fragment's feedLoadTask.
                BaseUtils.executeAsyncTask(
                        fragment.feedLoadTask = new TimelineFirstLoadTask(this, feeds));
                // Keeps only feeds that are local or failed to send, so the user's unsent posts
                // survive while older server feeds give way to the new page.
                for (Iterator<MyFeed> iterator = fragment.feeds.iterator(); iterator.hasNext(); ) {
                    MyFeed mFeed = iterator.next();
                    if (!mFeed.isLocalFeed() && !mFeed.isSendingFailure()) {
                        iterator.remove();
                    }
                }
                fragment.feeds.addAll(feeds);
            }

            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleTimelineResponse((FeedsTimelineResponse) response);
    }
}
