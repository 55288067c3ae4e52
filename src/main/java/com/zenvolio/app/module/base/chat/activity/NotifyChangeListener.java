package com.zenvolio.app.module.base.chat.activity;

import android.widget.CompoundButton;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.database.handler.ConversationHandler;

/**
 * The new-message notice switch of a one-to-one chat: stores the flag locally, then tells the
 * listeners (the conversation list) to reload.
 */
class NotifyChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChatSettingActivity activity;

    NotifyChangeListener(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.conversation.setIsNotify(isChecked);
        ConversationHandler.updateConversationNotify(AppApplication.getCurrentUserRole(activity.userId).getId(),
                activity.channelId, isChecked);
        for (VoidCallback callback : ChatSettingActivity.listeners) {
            callback.onDone();
        }
    }
}
