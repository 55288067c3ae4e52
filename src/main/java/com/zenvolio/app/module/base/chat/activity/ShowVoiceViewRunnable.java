/*
 * Makes emojiPanel visible when run, so showing the panel can be posted to happen later.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

class ShowVoiceViewRunnable implements Runnable {
    final ChatActivity activity;

    ShowVoiceViewRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiPanel.setVisibility(View.VISIBLE);
    }
}
