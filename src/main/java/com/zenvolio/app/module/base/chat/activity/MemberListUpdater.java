/*
 * Turns a ClubMember list into GroupChatMember rows, skipping the logged-in user, in one of two
 * modes. With clearFirst false, it appends to members and refreshes the member adapter. With
 * clearFirst true, it rebuilds searchResults from the list, shows the search adapter and refocuses
 * the search box.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

import java.util.List;

/**
 * 查询返回结果后更新成员列表
 */
class MemberListUpdater implements Runnable{

    final ChatAtSomeoneListActivity activity;
    final boolean clearFirst;
    /**
     * This is a raw List. Each element is cast to ClubMember while iterating, so any other element
     * type throws ClassCastException.
     */
    final List members;
    final String keyword;

    MemberListUpdater(ChatAtSomeoneListActivity activity, boolean clearFirst, List members, String keyword){
        this.activity = activity;
        this.clearFirst = clearFirst;
        this.members = members;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        if (!clearFirst) {
            // An empty members list gets allMember at index 0 first, so later additions follow the
            // "everyone" entry.
            if (activity.members.size() == 0) {
                activity.members.add(0, activity.allMember);
            }

            for (ClubMember member : (List<ClubMember>) members) {
                GroupChatMember m = new GroupChatMember();
                m.avatar = member.getRole().getImgPath();
                m.nick_name = member.getRole().getNickname();
                m.rid = member.getRole().getId();
                m.uid = member.getRole().getUid();
                m.addTime = member.getAddTime();

                // The logged-in user is never added as a mention target here.
                if (AppApplication.getLoginUserId() != member.getRole().getUid()) {
                    activity.members.add(m);
                }
            }
            if (activity.memberAdapter != null) {
                activity.memberAdapter.notifyDataSetChanged();
            }
        } else {
            // Search results are replaced, not appended, in this mode.
            activity.searchResults.clear();

            for (ClubMember member : (List<ClubMember>) members) {
                GroupChatMember m = new GroupChatMember();
                m.avatar = member.getRole().getImgPath();
                m.nick_name = member.getRole().getNickname();
                m.rid = member.getRole().getId();
                m.uid = member.getRole().getUid();
                m.addTime = member.getAddTime();

                if (AppApplication.getLoginUserId() != member.getRole().getUid()) {
                    activity.searchResults.add(m);
                }
            }

            // 匹配本地的备注名
            for (GroupChatMember chatMember : activity.members) {
                // A member whose rid is already in the response is skipped, so it is listed once,
                // from the response. The others are added only if their local remark contains the
                // keyword.
                boolean flag = false;
                for (ClubMember m : (List<ClubMember>) members) {
                    if (chatMember.rid == m.getRole().getId()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, chatMember.rid + "");
                    if (!TextUtils.isEmpty(remark)) {
                        if (remark.contains(keyword)) {
                            activity.searchResults.add(chatMember);
                        }
                    }
                }
            }

            // The adapter swap and refresh happen only when searchAdapter exists, but focus is
            // requested either way.
            if (activity.searchAdapter != null) {
                activity.listView.setAdapter(activity.searchAdapter);
                activity.searchAdapter.notifyDataSetChanged();
            }
            activity.searchEdit.requestFocus();
            activity.searchEdit.setFocusable(true);
        }
    }
}
