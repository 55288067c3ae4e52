/*
 * Filters the removal screen's selectedMembers by keyword on a worker thread. It then replaces the
 * list's adapter with a new GroupMemberDelAdapter over the matches. Clearing the query through
 * ChatGroupMembersDelCallback puts the activity's full adapter back.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupMembersDelSearchTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersDelActivity activity;
    final String keyword;

    GroupMembersDelSearchTask(ChatGroupMembersDelActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    protected List<GroupChatMember> filterMembers(Void[] params)// filter members;
    {
        ArrayList matches = new ArrayList();
        Iterator iterator = activity.selectedMembers.iterator();
        while (iterator.hasNext()) {
            GroupChatMember member = (GroupChatMember) iterator.next();
            // Matching is a case-sensitive substring test on nick_name and an empty keyword keeps
            // every member. So "Li" matches "Lily" but not "lily".
            if (member.nick_name.contains(this.keyword))
                matches.add(member);
        }
        return matches;
    }

    protected void showResults(List<GroupChatMember> members) {
        GroupMemberDelAdapter adapter = new GroupMemberDelAdapter(activity, activity, members);
        activity.listView.setAdapter(adapter);
    }

    protected List<GroupChatMember> doInBackground(Void[] params) {
        return filterMembers(params);
    }

    protected void onPostExecute(List<GroupChatMember> members) {
        showResults(members);
    }
}
