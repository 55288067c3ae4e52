/*
 * Makes the activity's emoji panel visible; the activity posts it 200 ms after asking the keyboard
 * to hide.
 */
package com.zenvolio.app.module.base.information.activity;

import android.view.View;

class ShowEmojiContainerRunnable implements Runnable {

    final InformationDetailActivity activity;

    ShowEmojiContainerRunnable(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiContainer.setVisibility(View.VISIBLE);
    }
}
