/*
 * Takes one member back out of the removal selection when its entry is clicked. It clears the
 * member's check flag and removes the member from the shared list. It then redraws the selection
 * through showSelectedMembers and refreshes the adapter so that member's row shows unchecked.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

import java.util.List;

class KickMemberClickListener implements View.OnClickListener {
    final ChatGroupMembersDelActivity activity;
    final GroupChatMember member;
    final List list;

    KickMemberClickListener(ChatGroupMembersDelActivity activity, GroupChatMember member, List list) {
        this.activity = activity;
        this.member = member;
        this.list = list;
    }

    public void onClick(View v) {
        this.member.isShowKikedIcon = false;
        list.remove(this.member);
        activity.showSelectedMembers(this.list);
        activity.adapter.notifyDataSetChanged();
    }
}
