package com.zenvolio.app.module.base.feed.callback;

import android.view.View;

import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * The "仍然发送" button: dismisses the dialog first and then hands the chosen feed to uploadVideo.
 */
class SendVideoAnywayClickListener implements View.OnClickListener {

    final FeedListFragment fragment;
    final TextButtonsDialog dialog;
    final MyFeed feed;

    SendVideoAnywayClickListener(FeedListFragment feedListFragment, TextButtonsDialog textButtonsDialog, MyFeed feed) {
        this.fragment = feedListFragment;
        this.dialog = textButtonsDialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.uploadVideo(this.feed);
    }
}
