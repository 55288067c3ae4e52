package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * The answer to saving the group to the contacts list: on success the conversation is marked
 * saved, on failure the switch goes back; either way it can be tapped again.
 */
class RoleGroupCreateListener extends MyResponseListener {
    final ChatGroupSettingActivity activity;
    /**
     * The state the request asked for: true saves, false removes.
     */
    final boolean saved;

    RoleGroupCreateListener(ChatGroupSettingActivity activity, Context context) {
        this(activity, context, true);
    }

    RoleGroupCreateListener(ChatGroupSettingActivity activity, Context context, boolean saved) {
        super(context);
        this.activity = activity;
        this.saved = saved;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            ConversationHandler.updateConversationIsSaved(activity.conversation.getRoleId(),
                    activity.channelId, saved);
        } else {
            RoleGroupCreateErrorListener.revertSwitch(activity, saved);
        }
        activity.saveContactSwitch.setEnabled(true);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse) response);
    }
}
