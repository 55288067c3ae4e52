/*
 * Filters the member list screen's members by a keyword off the main thread and shows the matches
 * in a fresh GroupMemberListAdapter. doInBackground delegates to filterMembers and onPostExecute
 * delegates to showResults, so the filtering reads activity.members from the worker thread.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupMemberSearchTask extends AsyncTask<Void, Void, List<GroupChatMember>> {
    final ChatGroupMembersActivity activity;
    final String keyword;

    GroupMemberSearchTask(ChatGroupMembersActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    protected List<GroupChatMember> filterMembers(Void[] params)// filter members;
    {
        ArrayList matches = new ArrayList();
        Iterator iterator = activity.members.iterator();
        while (iterator.hasNext()) {
            GroupChatMember member = (GroupChatMember) iterator.next();
            // The match is a case-sensitive substring test on nick_name, and an empty keyword
            // matches every member. For the keyword "an", "Dan" matches but "Ann" does not.
            if (member.nick_name.contains(this.keyword))
                matches.add(member);
        }
        return matches;
    }

    protected void showResults(List<GroupChatMember> members) {
        super.onPostExecute(members);
        GroupMemberListAdapter adapter = new GroupMemberListAdapter(activity, activity, members);
        activity.listView.setAdapter(adapter);
    }

    protected List<GroupChatMember> doInBackground(Void[] params) {
        return filterMembers(params);
    }

    protected void onPostExecute(List<GroupChatMember> members) {
        showResults(members);
    }
}
