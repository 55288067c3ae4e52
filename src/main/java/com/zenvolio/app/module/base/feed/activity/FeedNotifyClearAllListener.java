/*
 * Confirms the clear-all action of the notification center. It empties the in-memory list,
 * disables the right-hand title views, refreshes the adapter, removes the load-more footer, and
 * deletes every stored notification of the current user role before closing the dialog.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedNotifyHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyClearAllListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;

    FeedNotifyClearAllListener(FeedNotifyCenterActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.notifyList.clear();
        this.activity.setRightViewsEnabled(false);
        this.activity.adapter.notifyDataSetChanged();
        // The footer is removed only when at least one footer view is attached.
        if (this.activity.listView.getFooterViewsCount() > 0) {
            this.activity.listView.removeFooterView(this.activity.footerView);
        }
        FeedNotifyHandler.getInstance().deleteAllFeedNotifys(AppApplication.getCurrentUserRole(this.activity.userId).getId());
        this.dialog.dismiss();
    }
}
