/*
 * Reloads the fragment's timeline from a server reply. Supported feeds become MyFeed copies and
 * are prepared. A refresh appends them. Any other reload stores them with a TimelineReloadTask and
 * replaces the whole list, local feeds included.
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
import java.util.List;

class TimelineReloadListener extends MyResponseListener {

    final FeedListFragment fragment;
    final boolean isRefresh;

    TimelineReloadListener(FeedListFragment fragment, Context context, boolean isRefresh) {
        super(context);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    public void handleTimelineResponse(FeedsTimelineResponse response) {
        super.onResponse(response);
        fragment.showEmptyView();
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // Fewer than 10 feeds means the end is reached, so 4 feeds set TheEnd after 500 ms,
            // while a page of 10 keeps the footer Idle.
            if (response.getFeeds().size() < 10) {
                //已加载完所有数据
                fragment.footerView.setStateDelayed(FooterState.TheEnd, 500);
            } else {
                fragment.footerView.setState(FooterState.Idle);
            }
            List<MyFeed> feeds = new ArrayList<>();
            for(Feed feed : response.getFeeds()) {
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
                        fragment.feedLoadTask = new TimelineReloadTask(this, feeds));
                // Unlike the load listeners, clear drops local and failed-to-send feeds too, and
                // the page is then inserted at index 0 of the empty list.
                fragment.feeds.clear();

                fragment.feeds.addAll(0, feeds);
            }

            fragment.adapter.notifyDataSetChanged();
        } else {
            // A failed reply leaves the list untouched and only resets the footer.
            fragment.footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleTimelineResponse((FeedsTimelineResponse) response);
    }
}
