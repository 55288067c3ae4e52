/*
 * Merges a loaded timeline page into the feed list fragment. Supported feeds become MyFeed copies
 * and are prepared. On a refresh they are appended. Otherwise a TimelineLoadTask saves them, and
 * they replace every server feed the list held. The empty view is shown and the refresh indicator
 * stopped on every reply, before success is checked.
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

class TimelineLoadListener extends MyResponseListener {

    final FeedListFragment fragment;
    final boolean isRefresh;

    TimelineLoadListener(FeedListFragment fragment, Context context, boolean isRefresh) {
        super(context);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    public void handleTimelineResponse(FeedsTimelineResponse response) {
        super.onResponse(response);
        fragment.showEmptyView();
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // Fewer than 10 feeds marks the end, so 3 feeds set TheEnd after 500 ms. A page of 10
            // or more leaves the footer Idle.
            if (response.getFeeds().size() < 10) {
                //已加载完所有数据
                fragment.footerView.setStateDelayed(FooterState.TheEnd, 500);
            } else {
                fragment.footerView.setState(FooterState.Idle);
            }
            List<MyFeed> feeds = new ArrayList<>();
            for(Feed feed : response.getFeeds()) {
                // Feed types the fragment does not support are dropped before conversion, so the
                // list can end up shorter than the page the server sent.
                if(fragment.isSupportedFeedType(feed.getFeedType())) {
                    feeds.add(JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }

            fragment.prepareFeeds(feeds, false);

            fragment.removeFeeds(feeds);
            if (isRefresh) {
                fragment.feeds.addAll(feeds);
            } else {
                BaseUtils.executeAsyncTask(
                        fragment.feedLoadTask = new TimelineLoadTask(this, feeds));
                // Removes every feed that is neither local nor a failed send, so posts still being
                // sent stay in the list.
                for (Iterator<MyFeed> iterator = fragment.feeds.iterator(); iterator.hasNext(); ) {
                    MyFeed mFeed = iterator.next();
                    if (!mFeed.isLocalFeed() && !mFeed.isSendingFailure()) {
                        iterator.remove();
                    }
                }

                // removeFeeds runs again with the new page after pruning, just before the page is
                // appended.
                fragment.removeFeeds(feeds);
                fragment.feeds.addAll(feeds);
            }

            fragment.adapter.notifyDataSetChanged();
        } else {
            // A reply that reports failure only resets the footer, and the list stays as it was.
            fragment.footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleTimelineResponse((FeedsTimelineResponse) response);
    }
}
