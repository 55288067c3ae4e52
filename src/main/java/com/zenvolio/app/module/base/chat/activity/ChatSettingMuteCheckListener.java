/*
 * Stores the mute switch state of a chat on the setting screen and then calls onDone on each
 * non-null callback in the activity's listener list.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.CompoundButton;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.database.handler.ConversationHandler;

class ChatSettingMuteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChatSettingActivity activity;

    ChatSettingMuteCheckListener(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The conversation is keyed by the current role id for activity.userId plus the channel
        // id, and isChecked is stored directly as the notify flag.
        ConversationHandler.updateConversationNotify(AppApplication
                        .getCurrentUserRole(activity.userId).getId(), activity.channelId,
                isChecked);
        if (activity.listeners != null && activity.listeners.size() > 0) {
            for (VoidCallback s : activity.listeners) {
                if (null != s)
                    s.onDone();
            }
        }
    }
}
