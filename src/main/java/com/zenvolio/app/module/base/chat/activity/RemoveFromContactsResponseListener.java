/*
 * Handles the server reply to a remove-from-contacts request. Success shows a toast, deletes the
 * group from the local group list and marks the conversation unsaved. Failure turns the switch
 * back on. Either way the switch is re-enabled.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.GroupListHandler;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class RemoveFromContactsResponseListener extends MyResponseListener {
    final ChatGroupSettingActivity activity;

    RemoveFromContactsResponseListener(ChatGroupSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onRemoveResult(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(this.activity, "已从通讯录中移出");
            GroupListHandler.deleteGroup(this.activity.channelId);
            ConversationHandler.updateConversationIsSaved(this.activity.conversation.getRoleId(), this.activity.channelId, false);
        } else {
            // The activity's change handler is detached while the switch is reset, so the revert
            // does not reach it.
            this.activity.saveContactSwitch.setOnCheckedChangeListener(null);
            this.activity.saveContactSwitch.setCheckedImmediately(true);
            this.activity.saveContactSwitch.setOnCheckedChangeListener(this.activity);
        }
        this.activity.saveContactSwitch.setEnabled(true);
    }

    /**
     * A response that is not an ApiResponse fails the cast with ClassCastException.
     */
    public void onResponse(Object response) {
        onRemoveResult((ApiResponse) response);
    }
}
