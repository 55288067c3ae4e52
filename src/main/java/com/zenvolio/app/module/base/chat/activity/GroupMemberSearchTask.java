package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filters the member list by nickname on a background thread, then shows the matches in a new
 * adapter on the activity's list.
 */
class GroupMemberSearchTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersActivity activity;
    final String keyword;

    GroupMemberSearchTask(ChatGroupMembersActivity paramChatGroupMembersActivity, String paramString) {
        this.activity = paramChatGroupMembersActivity;
        this.keyword = paramString;
    }

    /**
     * Keeps members whose nick_name contains the keyword. The match is case-sensitive, and an
     * empty keyword keeps everyone. Reads activity.members from the background thread.
     */
    protected List<GroupChatMember> filterMembers(Void[] paramArrayOfVoid)// filter members;
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = activity.members.iterator();
        while (localIterator.hasNext()) {
            GroupChatMember localGroupChatMember = (GroupChatMember) localIterator.next();
            if (localGroupChatMember.nick_name.contains(this.keyword))
                localArrayList.add(localGroupChatMember);
        }
        return localArrayList;
    }

    /**
     * Runs on the main thread, so the list view can be changed here.
     */
    protected void showResults(List<GroupChatMember> paramList) {
        super.onPostExecute(paramList);
        GroupMemberListAdapter adapter = new GroupMemberListAdapter(activity, activity, paramList);
        activity.listView.setAdapter(adapter);
    }

    protected List<GroupChatMember> doInBackground(Void[] paramArrayOfVoid) {
        return filterMembers(paramArrayOfVoid);
    }

    protected void onPostExecute(List<GroupChatMember> paramList) {
        showResults(paramList);
    }
}
