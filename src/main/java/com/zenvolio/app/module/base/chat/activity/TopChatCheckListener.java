/*
 * Applies the pin-to-top switch of the group setting screen to the stored conversation, then calls
 * onDone on every observer of the activity.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.CompoundButton;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.database.handler.ConversationHandler;

class TopChatCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChatGroupSettingActivity activity;

    TopChatCheckListener(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking always clears the flag, whatever top order is stored.
        if (!isChecked) {
            ConversationHandler.setTopConversationFlag(AppApplication
                            .getCurrentUserRole(activity.userId).getId(),
                    activity.channelId, false);
        } else {
            // A zero top order only sets the flag. A nonzero order, for example 2, is passed to
            // setTopConversation so that order is kept.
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
        // Observers run only when the list is non-null and non-empty.
        if (activity.observers != null && activity.observers.size() > 0) {
            for (VoidCallback s : activity.observers) {
                s.onDone();
            }
        }
    }
}
