/*
 * Handles index changes from a panel. Only index -2 is acted on: it makes the comment input
 * focusable, posts a hide of the forward panel unless emotionShown was set, then clears
 * emotionShown and resets the comment hint.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.os.Handler;

import com.zenvolio.app.view.common.IndexChangeListener;

class ActionPanelListener implements IndexChangeListener {
    final FeedDetailActivity activity;

    ActionPanelListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case -2:
                activity.commentInput.setFocusable(true);
                if (!activity.emotionShown) {
                    new Handler().post(new ForwardPanelHideRunnable(this));
                }
                activity.emotionShown = false;
                activity.resetCommentHint(true);
                break;
        }
    }
}
