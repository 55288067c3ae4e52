/*
 * Lists the feeds posted under a module's name and keeps that list in step with changes made
 * elsewhere. load asks for the subject timeline of the module's name. TimelineListener turns each
 * returned Feed into a MyFeed through toMyFeed and refills FeedAdapter, creating the adapter on
 * the first successful answer. delete and updateByFid let callers drop or refresh one row by feed
 * id, with find doing the lookup for both. updateByFid fetches the feed again, and ProfileListener
 * swaps it in at the same position. Pull-to-refresh, setup and the keyword callbacks all simply
 * reload.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedsProfileParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsProfileResponse;
import com.zenvolio.app.network.restful.api.request.feed.FeedsTimelineResponse;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

/**
 * The page of a feed module (type 8) in ModulePageActivity: the feeds published under the
 * module's name as their #subject#, newest first. Pulling down reloads them; a tap opens the feed.
 */
public class FeedFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener<ListView> {

    /** Null until the first page has come; ModulePageActivity asks for a refresh then. */
    private FeedAdapter adapter;

    public FeedAdapter getAdapter() {
        return adapter;
    }

    /** True reloads the first page. */
    public void setRefresh(boolean refresh) {
        if (refresh) {
            load();
        }
    }

    /** Drops the row of the feed with this id. */
    public void delete(int fid) {
        // When there is no adapter yet or no matching row, find returns null and nothing is
        // removed.
        MyFeed feed = find(fid);
        if (feed != null) {
            adapter.remove(feed);
        }
    }

    /** Fetches the feed with this id again and puts it in place of its row. */
    public void updateByFid(int fid) {
        FeedsProfileParam param = new FeedsProfileParam(AppApplication.getAccessToken());
        // The int id is widened to long for the request.
        param.setApiFid((long) fid);
        request(new ApiRequest(param, new ProfileListener(), new MyResponseErrorListener(activity)));
    }

    private MyFeed find(long fid) {
        // A linear scan that returns the first row whose feed id equals fid. Because the adapter
        // check sits in the loop condition, a missing adapter also gives null.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getFeedId() == fid) {
                return adapter.getItem(i);
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feeds, container, false);
        // The fragment listens for both the pull gesture and row taps. The adapter is attached
        // later, on the first timeline answer.
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        load();
    }

    /** The feeds of a subject are not narrowed by a keyword. */
    @Override
    public void onKeywordCleared(String keyword) {
        load();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        load();
    }

    /** Feeds are not tied to a place. */
    @Override
    public void setLocation(double lon, double lat) {
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        load();
    }

    /** The subject timeline of the module's name, from its newest feed. */
    private void load() {
        // Skipped until the base class has an activity and a module article, because both supply
        // request parameters.
        if (activity == null || article == null) {
            return;
        }
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FEED_SUBJECT_TIMELINE);
        param.setResponseClazz(FeedsTimelineResponse.class);
        // The current role for this interest id is sent as baseRoleId.
        param.putParam("baseRoleId", AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        param.putParam("iid", activity.getInterestId());
        param.putParam("queryTimestamp", 0);
        // The module's name is the subject whose feeds are listed.
        param.putParam("source", article.getModuleName());
        param.putParam("cid", 0);
        requestWithProgress(new ApiRequest(param, new TimelineListener(), new MyResponseErrorListener(activity)), false);
    }

    /** The feed in the form the feed screens read (its content parsed by type). */
    static MyFeed toMyFeed(Feed feed) {
        // Copies every field that Feed and MyFeed share by writing the feed to JSON and reading it
        // back as a MyFeed.
        MyFeed myFeed = JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class);
        // Feed holds its content as a JSON string, so that string is parsed separately into the
        // typed text object the adapter reads.
        myFeed.setFeedContentText(JsonUtils.fromJson(feed.getFeedContent(), FeedContentText.class));
        return myFeed;
    }

    /** Shows the answer's feeds in place of the old ones. */
    private class TimelineListener extends MyResponseListener<FeedsTimelineResponse> {

        TimelineListener() {
            super(activity);
        }

        @Override
        public void onResponse(FeedsTimelineResponse response) {
            super.onResponse(response);
            // Ends the pull indicator before the success check, so it stops even when the answer
            // failed.
            listView.onRefreshComplete();
            // A failed answer keeps the old rows, and a fragment no longer attached to an activity
            // is not updated.
            if (!response.isSuccess() || getActivity() == null) {
                return;
            }
            if (adapter == null) {
                // Created here rather than in onCreateView, so it stays null until a successful
                // answer arrives.
                adapter = new FeedAdapter();
                listView.setAdapter(adapter);
            }
            // Cleared first so the answer replaces the list instead of adding to it.
            adapter.clear();
            for (Feed feed : response.getFeeds()) {
                adapter.add(toMyFeed(feed));
            }
            showEmptyView("木有动态，别问我为什么눈‸눈");
        }
    }

    /** Puts the fetched feed in place of its row. */
    private class ProfileListener extends MyResponseListener<FeedsProfileResponse> {

        ProfileListener() {
            super(activity);
        }

        @Override
        public void onResponse(FeedsProfileResponse response) {
            super.onResponse(response);
            // Looks up the row by the fetched feed's id. A failed answer, a missing feed or a row
            // no longer in the list leaves everything unchanged.
            MyFeed old = response.isSuccess() && response.getFeed() != null ? find(response.getFeed().getFeedId()) : null;
            if (old != null) {
                // Removing and then inserting at the saved index keeps the order: a feed at
                // position 3 comes back at position 3.
                int position = adapter.getPosition(old);
                adapter.remove(old);
                adapter.insert(toMyFeed(response.getFeed()), position);
            }
        }
    }

    /** One row a feed: its sender and text. */
    public class FeedAdapter extends ArrayAdapter<MyFeed> {

        FeedAdapter() {
            // simple_list_item_2 supplies two text views. Naming text1 lets the base class fill
            // it, and getView then overwrites both.
            super(activity, android.R.layout.simple_list_item_2, android.R.id.text1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            MyFeed feed = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(feed.getSenderName());
            // A feed without parsed content shows an empty second line instead of failing.
            FeedContentText content = feed.getFeedContentText();
            ((TextView) view.findViewById(android.R.id.text2)).setText(content == null ? "" : content.getText());
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only an item that is a MyFeed opens the detail screen; a position holding anything else
        // does nothing.
        Object feed = parent.getItemAtPosition(position);
        if (feed instanceof MyFeed) {
            Intent intent = new Intent(activity, FeedDetailActivity.class);
            // The whole feed is passed to the detail screen as JSON under the key feed_string.
            intent.putExtra("feed_string", JsonUtils.toJson(feed));
            startActivity(intent);
        }
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {
    }
}
