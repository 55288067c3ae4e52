/*
 * Handles a feed timeline reply: it ends the refresh indicators, sets the footer from the page
 * size, converts the returned feeds to MyFeed while dropping unsupported types, and then either
 * appends them or replaces the list. When replacing, and the activity is a FeedListActivity
 * showing the current user's own list, the new page is also written to the local database by
 * SaveTimelineTask.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedsTimelineResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.ArrayList;
import java.util.Iterator;

class FeedsTimelineListener extends MyResponseListener {

    final boolean refresh;
    final FeedListFragment feedFragment;

    FeedsTimelineListener(FeedListFragment feedFragment, Context context, boolean refresh) {
        super(context);
        this.feedFragment = feedFragment;
        this.refresh = refresh;
    }

    public void handleTimeline(FeedsTimelineResponse response) {
        super.onResponse(response);
        // These run before the success check, so a failed reply also ends the refresh indicator
        // and shows the empty view.
        this.feedFragment.showEmptyView();
        this.feedFragment.listView.onRefreshComplete();
        if(response.isSuccess()) {
            // Fewer than a full page means there is nothing more to load
            if(response.getFeeds().size() < 10) {
                // For example, a reply with 7 feeds shows TheEnd after 500 ms, while 10 or more
                // set Idle at once.
                this.feedFragment.footerView.setStateDelayed(FooterState.TheEnd, 500L);
            } else {
                this.feedFragment.footerView.setState(FooterState.Idle);
            }

            ArrayList feedList = new ArrayList();
            Iterator iterator = response.getFeeds().iterator();

            while(iterator.hasNext()) {
                Feed feed = (Feed)iterator.next();
                if(this.feedFragment.isSupportedFeedType(feed.getFeedType())) {
                    // Serializes the Feed to JSON and parses it back as a MyFeed, so only
                    // supported types reach the list.
                    feedList.add(JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }

            this.feedFragment.prepareFeeds(feedList, false);
            this.feedFragment.removeFeeds(feedList);
            // When refresh is true the page is appended to the end of the current list; when false
            // the list is cleared and replaced by it.
            if(this.refresh) {
                this.feedFragment.feeds.addAll(feedList);
            } else {
                // Only the current user's own feed list is cached locally
                if(this.feedFragment.activity instanceof FeedListActivity && ((FeedListActivity)this.feedFragment.activity).getId() == AppApplication.getCurrentUserRole(this.feedFragment.activity.getInterestId()).getId()) {
                    this.feedFragment.feedLoadTask = new SaveTimelineTask(this, feedList);
                    BaseUtils.executeAsyncTask(this.feedFragment.feedLoadTask, new Object[0]);
                }
                this.feedFragment.feeds.clear();
                this.feedFragment.feeds.addAll(0, feedList);
            }
            this.feedFragment.adapter.notifyDataSetChanged();
        } else {
            this.feedFragment.footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        this.handleTimeline((FeedsTimelineResponse)response);
    }
}
