/*
 * Handles taps on a cell of the group member grid, where the member decides the action. The uid
 * -100 entry opens the contact chooser for adding members. The uid -200 entry opens the member
 * deletion screen. A member showing the kick badge is kicked over the chat connection, and any
 * other member opens that person's profile.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.receiver.NetworkReceiver;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class GroupMemberClickListener implements View.OnClickListener {
    final GroupMemberGridAdapter adapter;
    final GroupChatMember member;

    GroupMemberClickListener(GroupMemberGridAdapter adapter, GroupChatMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        if (member.uid == -100) {
            // +
            if (adapter.activity.memberCount < 150) {
                // Kick badges on every member are turned off and the grid is redrawn before the
                // chooser opens.
                for (GroupChatMember member : adapter.activity.members) {
                    member.isShowKikedIcon = false;
                }
                adapter.activity.memberAdapter.notifyDataSetChanged();
                Intent intent = new Intent(adapter.activity, ContactsChooseActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("channel_id", adapter.activity.channelId);
                // A new list is built so removeSpecialMembers operates on a copy rather than on
                // the activity's own members list.
                ArrayList<GroupChatMember> members = new ArrayList<>();
                members.addAll(adapter.activity.members);
                adapter.activity.removeSpecialMembers(members);
                intent.putExtra("list", members);
                adapter.activity.startActivityForResult(intent, 100);
            } else {
                BaseUtils.showToastShort(adapter.activity, "已超群上限");
            }
        } else if (member.uid == -200) {
            // -
            Intent deleteIntent;
            deleteIntent = new Intent(adapter.activity, ChatGroupMembersDelActivity.class);
            deleteIntent.putExtra("channel_id", adapter.activity.channelId);
            adapter.activity.startActivityForResult(deleteIntent, 102);
        } else {
            // isShowKikedIcon is a Boolean that may be null, and null counts the same as false.
            if (member.isShowKikedIcon != null && member.isShowKikedIcon) {
                JSONObject object = new JSONObject();
                try {
                    object.put("cid", adapter.activity.channelId);
                    object.put("uid", member.uid);
                    object.put("iid", adapter.activity.userId);
                    object.put("rid", member.rid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The progress indicator is shown only when both the chat link and the network are
                // up, but kickChannel is called either way. The result handler then posts message
                // 2 or 100 to the activity's uiHandler.
                if (ChatHelper.isConnected() && NetworkReceiver.isNetworkAvailable()) {
                    adapter.activity.showProgress();
                }
                ChatHelper.kickChannel(object, new KickResultDataHandler(this));
            } else {
                BaseUtils.startPersonalProfile(adapter.activity, member.rid);
            }
        }
    }
}
