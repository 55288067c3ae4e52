package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.ArrayList;

/**
 * Stores the member list, minus removeMember and addMember, into groupResult and saves it locally
 * on a background thread.
 */
class GroupMembersSaveTask extends AsyncTask<Object, Void, ArrayList<GroupChatMember>> {
    final ChatGroupSettingActivity activity;

    GroupMembersSaveTask(ChatGroupSettingActivity paramChatGroupSettingActivity) {
        this.activity = paramChatGroupSettingActivity;
    }

    protected ArrayList<GroupChatMember> saveMembers(Object[] paramArrayOfObject) {
        ArrayList localArrayList = new ArrayList();
        // Works on a copy so activity.members is unchanged. Each remove drops only the first entry
        // equal to the argument; an absent value changes nothing.
        localArrayList.addAll(this.activity.members);
        localArrayList.remove(this.activity.removeMember);
        localArrayList.remove(this.activity.addMember);

        this.activity.groupResult.members = localArrayList;
        GroupChatHandler.saveOrUpdateGroupChannelInfo2(AppApplication.getCurrentUserRole(this.activity.userId).getId(), this.activity.channelId, JsonUtils.toJson(this.activity.groupResult));
        return localArrayList;
    }

    protected ArrayList<GroupChatMember> doInBackground(Object[] paramArrayOfObject) {
        return saveMembers(paramArrayOfObject);
    }
}
