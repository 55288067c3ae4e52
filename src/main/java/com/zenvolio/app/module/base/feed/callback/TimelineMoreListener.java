/*
 * Merges another timeline page into the feed list fragment. Supported feeds are copied into MyFeed
 * objects through JSON and prepared. On a refresh they are appended. Otherwise a SaveFeedsTask
 * stores them, and they take the place of every server feed in the list, leaving local and
 * failed-to-send ones. The footer shows TheEnd or Idle by page size, and the refresh indicator is
 * stopped on every reply.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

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

class TimelineMoreListener extends MyResponseListener {

    final FeedListFragment fragment;
    final boolean isRefresh;

    TimelineMoreListener(FeedListFragment fragment, Context context, boolean isRefresh) {
        super(context);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    public void handleTimelineResponse(FeedsTimelineResponse response) {
        super.onResponse(response);
        fragment.showEmptyView();
        fragment.listView.onRefreshComplete();

        if (response.isSuccess()) {
            // Page size decides the footer: 9 feeds means no further pages and TheEnd after 500
            // ms, while 10 keeps it Idle.
            if (response.getFeeds().size() < 10) {
                //已加载完所有数据
                fragment.footerView.setStateDelayed(FooterState.TheEnd, 500);
            } else {
                fragment.footerView.setState(FooterState.Idle);
            }

            List<MyFeed> feeds = new ArrayList<>();
            for(Feed feed : response.getFeeds()) {
                if(fragment.isSupportedFeedType(feed.getFeedType())) {
                    // Only feed types the fragment supports are converted. The rest are skipped
                    // silently.
                    feeds.add(JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }

            fragment.prepareFeeds(feeds, false);

            fragment.removeFeeds(feeds);
            if (isRefresh) {
                fragment.feeds.addAll(feeds);
            } else {
                // Saving runs off the main thread, and the running task is kept in the fragment's
                // feedLoadTask.
                BaseUtils.executeAsyncTask(
                        fragment.feedLoadTask = new SaveFeedsTask(this, feeds));
                //清除所有已发的真实数据
                for (Iterator<MyFeed> iterator = fragment.feeds.iterator();
                     iterator.hasNext(); ) {
                    MyFeed mFeed = iterator.next();
                    // Local and failed-to-send feeds are kept, so the user's unsent posts stay
                    // visible next to the new page.
                    if (!mFeed.isLocalFeed() && !mFeed.isSendingFailure()) {
                        iterator.remove();
                    }
                }

                fragment.removeFeeds(feeds);
                fragment.feeds.addAll(feeds);
            }

            // The adapter is notified once, after every change to the feeds list is done.
            fragment.adapter.notifyDataSetChanged();
        } else {
            // On a failed reply only the footer is reset.
            fragment.footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleTimelineResponse((FeedsTimelineResponse) response);
    }
}
