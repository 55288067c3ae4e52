/*
 * Shows the users who liked one feed post, page by page. onCreate reads "feed_id" from the intent
 * and builds the adapter over the likers list, the empty view and a loading footer, then calls
 * loadLikers for the first page. loadLikers sends feedId and pageNo, with response and error
 * listeners that, like the scroll listener, receive this activity.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.base.feed.adapter.FeedActionListAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.FeedAction;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCheersListParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：喜欢列表
 */
public class FeedLikeListActivity extends TopBarActivity {
    /**
     * Taken from the "feed_id" extra; 0 when the extra is missing.
     */
    private long feedId;
    private ListView likeList;
    LoadingFooter footerLoader;
    FeedActionListAdapter adapter;
    int pageNo;
    boolean hasMore = true;
    /**
     * Backing list handed to the adapter when it is created.
     */
    List<FeedAction> likers = new ArrayList<>();

    final void loadLikers() {
        FeedsCheersListParam param = new FeedsCheersListParam(AppApplication.getAccessToken());
        param.setApiFeedId(feedId);
        param.setApiPageNo(pageNo);
        sendRequest(new ApiRequest(param, new FeedLikeListResponseListener(this, this),
                new FeedLikeListErrorListener(this, this)), false);
    }


    /**
     * Adds the empty view only once, into the list's parent, so the ListView shows it in place of
     * rows while the adapter is empty.
     */
    private void showEmptyView() {
        if (likeList.getEmptyView() == null) {
            // Show empty page
            View emptyView = EmptyViewFactory.createEmptyViewWithText(layoutInflater,
                    "成为第一个喜欢的人吧~");
            ((ViewGroup) likeList.getParent()).addView(emptyView);
            likeList.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liker_list);
        setAppBarTitle("喜欢");
        Intent intent = getIntent();
        feedId = intent.getLongExtra("feed_id", 0);
        likeList = (ListView) findViewById(R.id.lv);
        adapter = new FeedActionListAdapter(this, 0, likers);
        likeList.setAdapter(adapter);
        likeList.setOnItemClickListener(new FeedLikeItemClickListener(this));
        showEmptyView();
        footerLoader = new LoadingFooter(this);
        likeList.addFooterView(footerLoader.getView(), null, false);
        // The footer starts in the Loading state because the first request is sent at the end of
        // onCreate.
        footerLoader.setState(FooterState.Loading);
        likeList.setOnScrollListener(new FeedLikeScrollListener(this));
        loadLikers();
    }
}
