/*
 * Applies a page of comments from the server to FeedCommentListActivity. It always makes sure the
 * empty view exists and ends the pull-to-refresh. On success it sets the load-more footer from the
 * page size and either replaces the list (when refreshing) or appends to it. A success with a null
 * list clears the old comments on refresh and marks the footer as at its end. A failure keeps the
 * data and returns the footer to Idle.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.ComponentCommentGetbyRidResponse;
import com.zenvolio.app.view.common.FooterState;

class CommentListResponseListener extends MyResponseListener {
    final FeedCommentListActivity activity;

    CommentListResponseListener(FeedCommentListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCommentsLoaded(ComponentCommentGetbyRidResponse response) {
        super.onResponse(response);
        activity.ensureEmptyView();
        activity.infoList.onRefreshComplete();
        if (response.isSuccess()) {
            if (response.getComments() != null) {
                // A page of fewer than 20 items is taken as the last one. For example, 12 items
                // set TheEnd after a 500 ms delay, while exactly 20 keep the footer Idle for
                // another load.
                if (response.getComments().size() < 20) {
                    activity.loadMoreFooter.setStateDelayed(FooterState.TheEnd, 500);
                } else {
                    activity.loadMoreFooter.setState(FooterState.Idle);
                }
                // refreshing is cleared only on success, so after a failed refresh the next
                // successful page still replaces the list.
                if (activity.refreshing) {
                    activity.comments = response.getComments();
                } else if (activity.comments != null) {
                    activity.comments.addAll(response.getComments());
                } else {
                    activity.comments = response.getComments();
                }

                // The adapter can be null here; in that case only the comments field is updated.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                if (activity.refreshing && activity.comments != null) {
                    activity.comments.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                activity.loadMoreFooter.setStateDelayed(FooterState.TheEnd, 500);
            }
            activity.refreshing = false;
        } else {
            activity.loadMoreFooter.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object o) {
        onCommentsLoaded((ComponentCommentGetbyRidResponse) o);
    }
}
