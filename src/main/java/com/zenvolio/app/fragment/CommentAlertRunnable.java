package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app3013.R;

class CommentAlertRunnable implements Runnable {
    CommentAlertRunnable(final CompanyFragment webFragment, final long unreadCount, final ArticleCommentNotify articleCommentNotify) {
        this.fragment = webFragment;
        this.unreadCount = unreadCount;
        this.notify = articleCommentNotify;
    }

    @Override public void run() {
        // The alert needs an unread count, a notify and an alert view. The count is still passed
        // to IndexActivity, even when it is zero.
        if (unreadCount > 0 && notify != null && fragment.commentView != null) {
            fragment.msgCountTv.setText(String.format(fragment.getActivity().getString(R.string.new_comment_alert), unreadCount));
            fragment.setAvatar(notify.getSenderImg());
            fragment.commentView.setVisibility(View.VISIBLE);
        }
        if (fragment.getActivity() != null && fragment.getActivity() instanceof IndexActivity) {
            ((IndexActivity) fragment.getActivity()).setUnreadInfoCount((int) unreadCount);
        }
    }

    final long unreadCount;

    final CompanyFragment fragment;

    final ArticleCommentNotify notify;
}
