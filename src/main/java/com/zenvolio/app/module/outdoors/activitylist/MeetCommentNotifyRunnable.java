/*
 * Applies an unread-comment count to the UI and is posted to the fragment's handler by
 * onCommentNotifyChanged. When conditions allow, it shows the count and sender icon in the header,
 * hides the empty view and detaches it from the list. It then passes the count to the hosting
 * IndexActivity.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class MeetCommentNotifyRunnable implements Runnable {
    final OutdoorsMeetFragment owner;
    final ArticleCommentNotify
            commentNotify;
    final long count;
    MeetCommentNotifyRunnable(
            OutdoorsMeetFragment owner, long count,
            ArticleCommentNotify commentNotify) {
        this.owner = owner;
        this.count = count;
        this.commentNotify = commentNotify;
    }

    @Override
    public void run() {
        // The header update needs a positive count, a notification, a fragment still added and a
        // created header. The isAdded check covers a post that runs after the fragment was
        // detached.
        if (count > 0 && commentNotify != null && owner
                .isAdded() &&
                owner.notifyHeader != null) {
            owner.notifyHeader.setNotifyCount(count);
            owner.notifyHeader.setNotifyIcon
                    (commentNotify.getSenderImg());
            owner.notifyHeader.setCommentNotifyVisible(true);
            if (owner.emptyView4 != null) {
                owner.emptyView4.setVisibility(View.GONE);
                owner.listView.getRefreshableView
                        ().setEmptyView(null);
            }
        }
        // This runs whatever the first check decided, so a zero count also reaches the activity's
        // unread badge. The long count is narrowed to int.
        if(owner.getActivity() != null && owner.getActivity
                () instanceof IndexActivity){
            ((IndexActivity) owner.getActivity()).setUnreadInfoCount((int) count);
        }


    }
}
