/*
 * Accepts a channel id only when it equals the chat activity's current channel and that activity
 * is resumed.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.chat.callback.StringFilter;

class MessageFilter implements StringFilter {
    final ChatActivity activity;

    MessageFilter(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public boolean accept(String channelId) {
        return this.activity.channelId.equals(channelId) && this.activity.isResumed;
    }
}
