/*
 * Posted with an unread comment count and its latest notification. It shows both in the info list
 * header and updates the unread badge on the hosting IndexActivity.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class InfoCommentNotifyRunnable implements Runnable {
    final InfoListFragment fragment;
    final long notifyCount;
    final ArticleCommentNotify notify;

    InfoCommentNotifyRunnable(InfoListFragment fragment, long notifyCount, ArticleCommentNotify notify) {
        this.fragment = fragment;
        this.notifyCount = notifyCount;
        this.notify = notify;
    }

    @Override
    public void run() {
        // The header is changed only when there is something to show and the fragment is attached
        // with a header.
        if (notifyCount > 0 && notify != null && fragment.isAdded() && fragment.headerView != null) {
            fragment.headerView.setNotifyCount(notifyCount);
            fragment.headerView.setNotifyIcon(notify.getSenderImg());
            fragment.headerView.setCommentNotifyVisible(true);
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setVisibility(View.GONE);
                // Removing the list's empty view stops the empty layout from covering the now
                // visible notify header.
                fragment.listView.getRefreshableView().setEmptyView(null);
            }
        }
        // Runs even when notifyCount is zero or notify is null, so the badge is also cleared. The
        // long count is narrowed to int.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof IndexActivity) {
            ((IndexActivity) fragment.getActivity()).setUnreadInfoCount((int) notifyCount);
        }
    }
}
