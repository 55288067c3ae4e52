package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.List;

/**
 * Gets the members picked for kicking on a background thread, then shows them in the selected
 * strip.
 */
class GroupMembersDelLoadTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersDelActivity activity;

    GroupMembersDelLoadTask(ChatGroupMembersDelActivity paramChatGroupMembersDelActivity) {
        this.activity = paramChatGroupMembersDelActivity;
    }

    protected List<GroupChatMember> fetchMembers(Void[] paramArrayOfVoid) {
        return this.activity.getKickedMembers(this.activity.selectedMembers);
    }

    /**
     * A null result leaves the strip as it was.
     */
    protected void onMembersLoaded(List<GroupChatMember> paramList) {
        super.onPostExecute(paramList);
        if (paramList != null)
            activity.showSelectedMembers(paramList);
    }

    protected List<GroupChatMember> doInBackground(Void[] paramArrayOfVoid) {
        return fetchMembers(paramArrayOfVoid);
    }

    protected void onPostExecute(List<GroupChatMember> paramList) {
        onMembersLoaded(paramList);
    }
}
