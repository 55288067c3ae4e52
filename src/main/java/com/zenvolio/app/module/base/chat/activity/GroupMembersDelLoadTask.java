/*
 * On a worker thread, asks the removal screen for the members that getKickedMembers returns from
 * its selectedMembers. On the main thread it passes a non-null result to showSelectedMembers; a
 * null result leaves the screen unchanged.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.List;

class GroupMembersDelLoadTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersDelActivity activity;

    GroupMembersDelLoadTask(ChatGroupMembersDelActivity activity) {
        this.activity = activity;
    }

    protected List<GroupChatMember> fetchMembers(Void[] params) {
        return this.activity.getKickedMembers(this.activity.selectedMembers);
    }

    protected void onMembersLoaded(List<GroupChatMember> members) {
        super.onPostExecute(members);
        if (members != null)
            activity.showSelectedMembers(members);
    }

    protected List<GroupChatMember> doInBackground(Void[] params) {
        return fetchMembers(params);
    }

    protected void onPostExecute(List<GroupChatMember> members) {
        onMembersLoaded(members);
    }
}
