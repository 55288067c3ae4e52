/*
 * Builds search results for a keyword and then calls requestMembers. In the background, it reads
 * club members matching the keyword from ClubHandler. It keeps snapshot members absent from that
 * result whose local remark contains the keyword, then adds every ClubHandler match except the
 * logged-in user. onPostExecute appends the list to searchResults, calls requestMembers and
 * switches the list to the search adapter.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ClubHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

import java.util.ArrayList;

/**
 * 加载本地成员异步任务
 */
class MemberFilterTask extends AsyncTask<Void, Void, ArrayList<GroupChatMember>> {

    final ChatAtSomeoneListActivity activity;
    final String keyword;
    private final ArrayList<GroupChatMember> membersSnapshot;

    MemberFilterTask(ChatAtSomeoneListActivity activity, String keyword){
        this.activity = activity;
        this.keyword = keyword;
        // The copy is made in the constructor, on the thread that creates the task, so later
        // changes to activity.members are not seen by the loop.
        this.membersSnapshot = new ArrayList<>(activity.members);
    }

    @Override
    protected ArrayList<GroupChatMember> doInBackground(Void... params) {
        // Runs off the main thread and reads a copy of activity.members taken at construction.
        ArrayList<ClubMember> tmp = ClubHandler.getMembers(activity.clubId, keyword);
        ArrayList<GroupChatMember> list = new ArrayList<>();

        // 匹配本地的备注名
        for (GroupChatMember chatMember : membersSnapshot) {
            // flag marks members that ClubHandler already returned. Those are added later from
            // tmp, so a member matching both ways appears once.
            boolean flag = false;
            for (ClubMember m : tmp) {
                if (chatMember.rid == m.getRole().getId()) {
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, chatMember.rid + "");
                if (!TextUtils.isEmpty(remark)) {
                    // Matching is a case-sensitive substring test. For example, keyword "an"
                    // matches the remark "Dan" but not "ANN".
                    if (remark.contains(keyword)) {
                        list.add(chatMember);
                    }
                }
            }
        }

        if (tmp != null && tmp.size() > 0) {
            for (ClubMember member : tmp) {
                GroupChatMember m = new GroupChatMember();
                m.avatar = member.getRole().getImgPath();
                m.nick_name = member.getRole().getNickname();
                m.rid = member.getRole().getId();
                m.uid = member.getRole().getUid();
                m.addTime = member.getAddTime();

                // The logged-in user is left out of the results.
                if (AppApplication.getLoginUserId() != member.getRole().getUid()) {
                    list.add(m);
                }
            }
        }

        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<GroupChatMember> members) {
        super.onPostExecute(members);
        if (members != null && members.size() > 0) {
            // Results are appended; searchResults is not cleared in this task.
            activity.searchResults.addAll(members);
        }

        // requestMembers is called with 0, the keyword, Integer.MAX_VALUE, true as the sixth
        // argument and activity.requestTag.
        activity.requestMembers(0, keyword, null, Integer.MAX_VALUE, false, true, activity.requestTag);

        activity.listView.setAdapter(activity.searchAdapter);
        activity.searchEdit.requestFocus();
        activity.searchEdit.setFocusable(true);
    }
}
