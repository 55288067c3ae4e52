/*
 * Click handler for a ListDialog entry: it adds the owner's current video URL and cover to the
 * collection, passing 0 as the third argument, then closes the dialog.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialog;

class CollectClickListener implements View.OnClickListener {

    final VideoPlayerFragment owner;
    final ListDialog dialog;

    CollectClickListener(VideoPlayerFragment owner, ListDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.addToCollection(owner.videoUrl, owner.video.getCover(), 0);
        dialog.dismiss();
    }
}
