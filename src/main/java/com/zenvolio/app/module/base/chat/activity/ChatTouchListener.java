/*
 * On a finger lift anywhere on the chat view, this hides the club notice, the more panel, the
 * emoji panel and the soft keyboard, and resets the emoji button icon.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class ChatTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (activity.clubNoticeView.getVisibility() == View.VISIBLE) {
                    activity.clubNoticeView.setVisibility(View.GONE);
                }
                activity.morePanel.setVisibility(View.GONE);
                activity.expressButton.setImageResource(R.drawable.ic_emotion_selector);
                activity.emojiPanel.setVisibility(View.GONE);
                BaseUtils.hideSoftInput(activity);
                break;
            default:
        }
        // Returning false leaves the event unconsumed, so the touched view still handles its own
        // scrolling and clicks.
        return false;
    }

}
