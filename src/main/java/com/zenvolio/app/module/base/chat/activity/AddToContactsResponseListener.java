/*
 * Handles the server reply to an add-to-contacts request from the group settings screen. On
 * success it shows a toast, stores the group in the local group list and marks the conversation as
 * saved. On failure it turns the switch back off. The switch is re-enabled in both cases.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.GroupListHandler;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class AddToContactsResponseListener extends MyResponseListener {
    final ChatGroupSettingActivity activity;

    AddToContactsResponseListener(ChatGroupSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onAddResult(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(this.activity, "已保存到通讯录");
            // The saved item takes its id, name, role id and avatar from the activity's channel id
            // and conversation.
            GroupChatListItem groupItem = new GroupChatListItem();
            groupItem.setCid(this.activity.channelId);
            groupItem.setGroupName(this.activity.conversation.getName());
            groupItem.setRid(this.activity.conversation.getRoleId());
            groupItem.setGroupImgPath(this.activity.conversation.getAvatar());
            GroupListHandler.saveGroup(groupItem);
            ConversationHandler.updateConversationIsSaved(this.activity.conversation.getRoleId(), this.activity.channelId, true);
        } else {
            // Detaching the activity's change handler keeps the revert from reaching it.
            this.activity.saveContactSwitch.setOnCheckedChangeListener(null);
            this.activity.saveContactSwitch.setCheckedImmediately(false);
            this.activity.saveContactSwitch.setOnCheckedChangeListener(this.activity);
        }
        this.activity.saveContactSwitch.setEnabled(true);
    }

    /**
     * The response is cast to ApiResponse, so any other type fails with ClassCastException.
     */
    public void onResponse(Object response) {
        onAddResult((ApiResponse) response);
    }
}
