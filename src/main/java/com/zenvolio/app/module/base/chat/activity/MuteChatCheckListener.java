/*
 * Stores the mute switch of the group setting screen as the conversation's notify flag, keyed by
 * the current role for activity.userId and the channel id. It then calls onDone on every observer.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.CompoundButton;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.database.handler.ConversationHandler;

class MuteChatCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChatGroupSettingActivity activity;

    MuteChatCheckListener(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConversationHandler.updateConversationNotify(AppApplication
                        .getCurrentUserRole(activity.userId).getId(), activity.channelId,
                isChecked);
        // Observers run only when the list exists and is non-empty.
        if (activity.observers != null && activity.observers.size() > 0) {
            for (VoidCallback s : activity.observers) {
                s.onDone();
            }
        }
    }
}
