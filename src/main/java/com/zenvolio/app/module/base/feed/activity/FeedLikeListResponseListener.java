/*
 * Receives each page of likers for FeedLikeListActivity. On success it updates pageNo and hasMore,
 * sets the footer to Idle or TheEnd, and appends the returned FeedAction items to the likers list
 * behind the adapter. A failed response leaves the paging state unchanged and only resets the
 * footer to Idle, so scrolling can try again.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedAction;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCheersListResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

class FeedLikeListResponseListener extends MyResponseListener {
    final FeedLikeListActivity activity;

    FeedLikeListResponseListener(FeedLikeListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCheersList(FeedsCheersListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.isHasNext()) {
                // pageNo grows only when the server reports another page, so the next loadLikers
                // call requests it: after page 1 with hasNext, it becomes 2.
                this.activity.pageNo++;
                this.activity.hasMore = true;
                this.activity.footerLoader.setState(FooterState.Idle);
            } else {
                this.activity.hasMore = false;
                this.activity.footerLoader.setState(FooterState.TheEnd);
            }
            List<FeedAction> actions = response.getActions();
            // A page that has no actions list still updates the footer and paging, but it adds
            // nothing and does not refresh the adapter.
            if (actions != null) {
                this.activity.likers.addAll(actions);
                this.activity.adapter.notifyDataSetChanged();
            }
        } else {
            this.activity.footerLoader.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCheersList((FeedsCheersListResponse) response);
    }
}
