/*
 * Handles a ListDialog option that reports the adapter's currentFeed: it closes the dialog and
 * opens InformActivity with type 2 and the feed id as a string extra.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.InformActivity;
import com.zenvolio.app.view.dialog.ListDialog;

class ReportClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final ListDialog dialog;

    ReportClickListener(FeedListAdapter feedListAdapter, ListDialog listDialog) {
        this.adapter = feedListAdapter;
        this.dialog = listDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.adapter.activity, InformActivity.class);
        intent.putExtra("type", 2);
        // The id is read at click time, so currentFeed must still point at the feed the menu was
        // opened for.
        intent.putExtra("id", String.valueOf(this.adapter.currentFeed.getFeedId()));
        this.adapter.activity.startActivity(intent);
    }
}
