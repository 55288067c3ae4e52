/*
 * Click handler for the report entry of a ListDialog on the feed detail screen. It closes the
 * dialog, then opens InformActivity for the feed that is shown.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.InformActivity;
import com.zenvolio.app.view.dialog.ListDialog;

class FeedDetailReportListener implements View.OnClickListener {
    final FeedDetailActivity activity;
    final ListDialog dialog;

    FeedDetailReportListener(FeedDetailActivity activity, ListDialog listDialog) {
        this.activity = activity;
        this.dialog = listDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, InformActivity.class);
        // InformActivity receives type 2 and the feed id, with the id converted to a string.
        intent.putExtra("type", 2);
        intent.putExtra("id", String.valueOf(this.activity.feed.getFeedId()));
        this.activity.startActivity(intent);
    }
}
