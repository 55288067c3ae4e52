/*
 * Applies the pin-to-top switch of the chat setting screen to the stored conversation, then
 * notifies the activity's callbacks. Unchecking clears the top flag. Checking either sets the flag
 * or reuses the conversation's existing top order.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.CompoundButton;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.database.handler.ConversationHandler;

class ChatSettingTopCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChatSettingActivity activity;

    ChatSettingTopCheckListener(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            ConversationHandler.setTopConversationFlag(AppApplication
                            .getCurrentUserRole(activity.userId).getId(),
                    activity.channelId, false);
        } else {
            // With a topOrder of 0, only the flag is set. A nonzero order, say 3, is passed to
            // setTopConversation so the conversation is pinned with order 3.
            if (activity.conversation.getTopOrder() == 0) {
                ConversationHandler.setTopConversationFlag(AppApplication
                                .getCurrentUserRole(activity.userId).getId(),
                        activity.channelId, true);
            } else {
                ConversationHandler.setTopConversation(AppApplication
                        .getCurrentUserRole(activity.userId).getId(), activity.channelId,
                        activity.conversation.getTopOrder());
            }
        }
        // Null entries in the listener list are skipped.
        if (activity.listeners != null && activity.listeners.size() > 0) {
            for (VoidCallback s : activity.listeners) {
                if (null != s)
                    s.onDone();
            }
        }
    }
}
