/*
 * Turns each POLL_COMMENT message into one comment request, passing the last ctime in the
 * fragment's list, or 0 when that list is empty. The request's listeners post the next message, so
 * the handler never reschedules itself.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Handler;
import android.os.Message;

class PollHandler extends Handler {
    final static int POLL_COMMENT = 1;
    final CommentFragment fragment;

    PollHandler(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case POLL_COMMENT:
                if (fragment.comments != null && fragment.comments.size() != 0) {
                    fragment.pollComments(fragment.comments.get(fragment.comments.size() - 1).getCtime());
                } else {
                    fragment.pollComments(0);
                }
        }
    }
}
