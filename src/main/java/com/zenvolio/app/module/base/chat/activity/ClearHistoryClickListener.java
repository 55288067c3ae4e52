/*
 * Handles the confirm button of the clear-history dialog. It closes the dialog, deletes the
 * channel's stored messages and resets the conversation's latest info. It then sets isClearMsg on
 * the activity, shows a short toast and notifies the callbacks.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryClickListener implements View.OnClickListener {
    final ChatSettingActivity activity;
    final TextButtonsDialog dialog;

    ClearHistoryClickListener(ChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageHandler.clearMessageChatByChannelId(AppApplication
                .getCurrentUserRole(activity.userId).getId(), activity.channelId);
        // This runs after the messages are deleted, and sets the latest info to an empty string
        // with 1 as the final argument.
        ConversationHandler.updateConversationLatestInfo(AppApplication
                .getCurrentUserRole(activity.userId).getId(), activity.channelId, "", 1);
        activity.isClearMsg = true;
        BaseUtils.showToastShort(activity, "清空聊天记录成功");
        // Each non-null callback is told only after both storage updates have run.
        if (activity.listeners != null && activity.listeners.size() > 0) {
            for (VoidCallback s : activity.listeners) {
                if (null != s)
                    s.onDone();
            }
        }
    }
}
