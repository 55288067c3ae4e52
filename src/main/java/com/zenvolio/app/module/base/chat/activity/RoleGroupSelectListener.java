/*
 * Applies the response saying whether this group channel is saved to contacts. The local
 * conversation's saved flag and the save switch become true only when the request succeeded and
 * returned a group whose cid equals the channel id. A failure, or a missing or different group,
 * sets both to false.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroup;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupSelectResponse;

class RoleGroupSelectListener extends MyResponseListener {
    final ChatGroupSettingActivity activity;

    RoleGroupSelectListener(ChatGroupSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRoleGroupSelect(RoleGroupSelectResponse response) {
        // The base class handles the response first, and the result is applied afterwards.
        super.onResponse(response);
        if (response.isSuccess()) {
            RoleGroup rg = response.getGroup();
            if (rg != null && activity.channelId.equals(rg.getCid())) {
                ConversationHandler.updateConversationIsSaved(activity.conversation.getRoleId(),
                        activity.channelId, true);
                // The listener is detached while the switch is set programmatically, so the change
                // does not reach the activity's onCheckedChanged, and is then reattached.
                activity.saveContactSwitch.setOnCheckedChangeListener(null);
                activity.saveContactSwitch.setCheckedImmediately(true);
                activity.saveContactSwitch.setOnCheckedChangeListener(activity);
            } else {
                ConversationHandler.updateConversationIsSaved(activity.conversation.getRoleId(),
                        activity.channelId, false);
                activity.saveContactSwitch.setOnCheckedChangeListener(null);
                activity.saveContactSwitch.setCheckedImmediately(false);
                activity.saveContactSwitch.setOnCheckedChangeListener(activity);
            }
        } else {
            ConversationHandler.updateConversationIsSaved(activity.conversation.getRoleId(),
                    activity.channelId, false);
            activity.saveContactSwitch.setOnCheckedChangeListener(null);
            activity.saveContactSwitch.setCheckedImmediately(false);
            activity.saveContactSwitch.setOnCheckedChangeListener(activity);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Any response type other than RoleGroupSelectResponse makes this cast throw
        // ClassCastException.
        handleRoleGroupSelect((RoleGroupSelectResponse) response);
    }
}
