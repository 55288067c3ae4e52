/*
 * Applies a comment-notification update on the thread of the handler it is posted to. With at
 * least one unread comment, the fragment added and a banner present, it shows the count and the
 * sender's image in the banner. It also hides the empty view so the notification bar can be seen.
 * Separately, an IndexActivity host receives the unread count, including zero.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class ModuleCommentNotifyRunnable implements Runnable {
    final ActivityListFragment2 fragment;
    final long unreadCount;
    final ArticleCommentNotify notify;

    ModuleCommentNotifyRunnable(final ActivityListFragment2 fragment, final long unreadCount,
                                  final ArticleCommentNotify notify) {
        this.fragment = fragment;
        this.unreadCount = unreadCount;
        this.notify = notify;
    }

    @Override
    public void run() {
        if (unreadCount > 0 && notify != null && fragment.isAdded() && fragment.bannerView != null) {
            fragment.bannerView.setNotifyCount(unreadCount);
            fragment.bannerView.setNotifyIcon(notify.getSenderImg());
            fragment.bannerView.setCommentNotifyVisible(true);
            if (fragment.emptyView5 != null) {
                fragment.emptyView5.setVisibility(View.GONE);
                fragment.listView.getRefreshableView().setEmptyView(null);
            }
        }

        if (fragment.getActivity() != null && fragment.getActivity() instanceof IndexActivity) {
            ((IndexActivity)fragment.getActivity()).setUnreadInfoCount((int) unreadCount);
        }
    }
}
