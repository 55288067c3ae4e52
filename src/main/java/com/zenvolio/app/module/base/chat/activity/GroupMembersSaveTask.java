/*
 * On a worker thread, writes the settings screen's member list to the locally stored group detail
 * after taking out removeMember and addMember. The trimmed list also replaces groupResult.members
 * and is returned.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.ArrayList;

class GroupMembersSaveTask extends AsyncTask<Object, Void, ArrayList<GroupChatMember>> {
    final ChatGroupSettingActivity activity;

    GroupMembersSaveTask(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<GroupChatMember> saveMembers(Object[] params) {
        ArrayList members = new ArrayList();
        members.addAll(this.activity.members);
        // Each remove drops only the first equal element. An absent member leaves the list
        // unchanged, and with duplicates only the first copy goes.
        members.remove(this.activity.removeMember);
        members.remove(this.activity.addMember);

        this.activity.groupResult.members = members;
        GroupChatHandler.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(this.activity.userId).getId(), this.activity.channelId, JsonUtils.toJson(this.activity.groupResult));
        return members;
    }

    protected ArrayList<GroupChatMember> doInBackground(Object[] params) {
        return saveMembers(params);
    }
}
