/*
 * Confirms deletion of one notification at the position captured when the dialog was built. It
 * removes the entry from the shown list and from the database, then closes the dialog.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.handler.FeedNotifyHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyDeleteListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final int position;
    final TextButtonsDialog dialog;

    FeedNotifyDeleteListener(FeedNotifyCenterActivity activity, int position, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        // The bean is read before removal because its id is needed for the database delete below.
        // The captured position must still point to the same entry when the click happens.
        FeedNotifyBean feedNotify = (FeedNotifyBean) this.activity.notifyList.get(this.position);
        this.activity.notifyList.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
        // Deleting the last entry disables the right-hand title views, the same as clear-all.
        if (this.activity.notifyList.size() == 0) {
            this.activity.setRightViewsEnabled(false);
        }
        FeedNotifyHandler.getInstance().deleteFeedNotify(feedNotify.getId().longValue());
        this.dialog.dismiss();
    }
}
