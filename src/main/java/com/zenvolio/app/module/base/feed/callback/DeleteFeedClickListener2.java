package com.zenvolio.app.module.base.feed.callback;

import android.view.View;

import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Despite the name, this dismisses the dialog first and then hands the chosen feed to uploadVideo.
 */
class DeleteFeedClickListener2 implements View.OnClickListener {

    final FeedListFragment fragment;
    final TextButtonsDialog dialog;
    final MyFeed feed;

    DeleteFeedClickListener2(FeedListFragment feedListFragment, TextButtonsDialog textButtonsDialog, MyFeed MyFeed) {
        this.fragment = feedListFragment;
        this.dialog = textButtonsDialog;
        this.feed = MyFeed;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.uploadVideo(this.feed);
    }
}
