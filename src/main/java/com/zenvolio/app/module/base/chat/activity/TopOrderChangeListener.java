package com.zenvolio.app.module.base.chat.activity;

import android.widget.CompoundButton;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.database.handler.ConversationHandler;

/**
 * The pin switch of a one-to-one chat: stores the pin flag locally, then tells the listeners (the
 * conversation list) to reload.
 */
class TopOrderChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChatSettingActivity activity;

    TopOrderChangeListener(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConversationHandler.setTopConversationFlag(AppApplication.getCurrentUserRole(activity.userId).getId(),
                activity.channelId, isChecked);
        for (VoidCallback callback : ChatSettingActivity.listeners) {
            callback.onDone();
        }
    }
}
