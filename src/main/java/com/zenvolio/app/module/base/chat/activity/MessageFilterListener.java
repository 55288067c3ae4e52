package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.chat.callback.StringFilter;

/**
 * Accepts the channel id of the chat that is open, so the chat service neither counts its
 * messages as unread nor notifies them, and hands their send replies to the screen.
 */
class MessageFilterListener implements StringFilter {

    final ChatActivity activity;

    MessageFilterListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(String channelId) {
        return channelId != null && channelId.equals(activity.channelId);
    }
}
