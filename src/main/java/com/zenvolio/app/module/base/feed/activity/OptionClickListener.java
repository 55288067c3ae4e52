/*
 * Handles the delete option of the feed detail menu. It closes the menu, then passes the
 * activity's current feed to confirmDelete.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialog;

class OptionClickListener implements View.OnClickListener{
    final FeedDetailActivity activity;
    final ListDialog dialog;

    OptionClickListener(FeedDetailActivity activity, ListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.confirmDelete(activity.feed);
    }
}
