/*
 * Loads the removal screen's member list from the group detail stored locally for the current user
 * role and channel. The background step parses that JSON into the activity's shared groupResult
 * and returns its members only when the stored code is 200. The main-thread step adds everyone
 * except the current user to the adapter and keeps the current user in selectedMember.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupMembersLoadTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersDelActivity activity;

    GroupMembersLoadTask(ChatGroupMembersDelActivity activity) {
        this.activity = activity;
    }

    protected List<GroupChatMember> loadMembers(Void[] params) {
        String detailJson = GroupChatHandler.getGroupChannelDetail(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.channelId);
        activity.groupResult = ((MessageGroupCreateResult) JsonUtils.fromJson(detailJson, MessageGroupCreateResult.class));
        // Any other code yields null, and applyMembers then leaves the adapter untouched.
        if (activity.groupResult.code == 200) {
            return activity.groupResult.members;
        }
        return null;
    }

    protected void applyMembers(List<GroupChatMember> members) {
        if (members != null) {
            ArrayList others = new ArrayList();
            Iterator iterator = members.iterator();
            while (iterator.hasNext()) {
                GroupChatMember member = (GroupChatMember) iterator.next();
                // Example: members with rid 5 and 9 under current role 9 put rid 5 in the adapter
                // and rid 9 in selectedMember, which RemoveMemberResponseHandler adds back before
                // saving.
                if (member.rid != AppApplication.getCurrentUserRole(activity.userId).getId()) {
                    others.add(member);
                    continue;
                }
                activity.selectedMember = member;
            }
            activity.adapter.addAll(others);
            activity.adapter.notifyDataSetChanged();
        }
    }

    protected List<GroupChatMember> doInBackground(Void[] params) {
        return loadMembers(params);
    }

    protected void onPostExecute(List<GroupChatMember> members) {
        applyMembers(members);
    }
}
