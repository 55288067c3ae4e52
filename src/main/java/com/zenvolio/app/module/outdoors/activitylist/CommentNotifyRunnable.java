/*
 * Applies an unread comment-notification count to the note list screen. When the count is
 * positive, a notify object exists and the fragment is attached with its header built, the header
 * shows the count, the sender image and the notify row. In that case the empty view is also hidden
 * and detached from the list. The hosting IndexActivity's unread count is updated in every case,
 * so a zero count also reaches it.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class CommentNotifyRunnable implements Runnable {
    final OutdoorsNoteListFragment fragment;
    final long notifyCount;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable(OutdoorsNoteListFragment fragment, long notifyCount, ArticleCommentNotify notify) {
        this.fragment = fragment;
        this.notifyCount = notifyCount;
        this.notify = notify;
    }

    @Override
    public void run() {
        if (this.notifyCount > 0 && this.notify != null && fragment.isAdded() && fragment.header != null) {
            fragment.header.setNotifyCount(this.notifyCount);
            fragment.header.setNotifyIcon(this.notify.getSenderImg());
            fragment.header.setCommentNotifyVisible(true);
            if (fragment.emptyView3 != null) {
                fragment.emptyView3.setVisibility(View.GONE);
                fragment.listView.getRefreshableView().setEmptyView(null);
            }
        }
        if (fragment.getActivity() != null && (fragment.getActivity() instanceof IndexActivity)) {
            ((IndexActivity) fragment.getActivity()).setUnreadInfoCount((int) this.notifyCount);
        }
    }
}
