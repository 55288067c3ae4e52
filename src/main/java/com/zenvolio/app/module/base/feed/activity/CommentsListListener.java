/*
 * Applies a page of comments to the feed detail adapter. It clears loadingComments, and on success
 * sets pendingFlag when the page is non-empty. It chooses the footer state from the page size,
 * adds the comment header when none exists, then appends the comments or an empty-comments row
 * before refreshing. On failure only the footer returns to Idle.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCommentsListResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

class CommentsListListener extends MyResponseListener {
    final FeedDetailActivity activity;

    CommentsListListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCommentsLoaded(FeedsCommentsListResponse response) {
        super.onResponse(response);
        activity.loadingComments = false;
        if (response.isSuccess()) {
            List<FeedComment> comments = response.getComments();
            if (comments != null && comments.size() > 0) {
                activity.pendingFlag = true;
            }
            // Only a page of 10000 or more comments advances pageNo and keeps the footer Idle. Any
            // smaller page, null included, clears firstLoad and sets TheEnd after 500 ms.
            if (comments != null && comments.size() >= 10000) {
                activity.pageNo++;
                activity.firstLoad = true;
                activity.footerLoader.setState(FooterState.Idle);
            } else {
                activity.firstLoad = false;
                activity.footerLoader.setStateDelayed(FooterState.TheEnd, 500);
            }

            // The header is guarded by hasComments, so it is added only when the adapter reports
            // no comments.
            if (!activity.adapter.hasComments()) {
                activity.adapter.addCommentHeader();
            }
            if (comments != null && comments.size() > 0) {
                activity.adapter.addComments(comments);
            } else {
                activity.adapter.addEmptyComments();
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.footerLoader.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object o) {
        onCommentsLoaded((FeedsCommentsListResponse) o);
    }
}
