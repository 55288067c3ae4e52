package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filters selectedMembers by nickname in the background and shows the matches in a new
 * GroupMemberDelAdapter.
 */
class GroupMembersDelSearchTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersDelActivity activity;
    final String keyword;

    GroupMembersDelSearchTask(ChatGroupMembersDelActivity paramChatGroupMembersDelActivity, String paramString) {
        this.activity = paramChatGroupMembersDelActivity;
        this.keyword = paramString;
    }

    /**
     * Case-sensitive substring match on nick_name only, even though rows may display a remark
     * instead. An empty keyword keeps everyone.
     */
    protected List<GroupChatMember> filterMembers(Void[] paramArrayOfVoid)// filter members;
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = activity.selectedMembers.iterator();
        while (localIterator.hasNext()) {
            GroupChatMember localGroupChatMember = (GroupChatMember) localIterator.next();
            if (localGroupChatMember.nick_name.contains(this.keyword))
                localArrayList.add(localGroupChatMember);
        }
        return localArrayList;
    }

    /**
     * The new adapter replaces activity.adapter on the list. Clearing the query restores it, as
     * ChatGroupMembersDelCallback does.
     */
    protected void showResults(List<GroupChatMember> paramList) {
        GroupMemberDelAdapter adapter = new GroupMemberDelAdapter(activity, activity, paramList);
        activity.listView.setAdapter(adapter);
    }

    protected List<GroupChatMember> doInBackground(Void[] paramArrayOfVoid) {
        return filterMembers(paramArrayOfVoid);
    }

    protected void onPostExecute(List<GroupChatMember> paramList) {
        showResults(paramList);
    }
}
