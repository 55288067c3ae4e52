/*
 * Processes the server reply for one member removal in a batch driven by
 * ChatGroupMembersDelActivity. Each success drops the member from selectedMembers. An empty
 * pending list ends the batch, which saves the result locally and sends what 1 to the activity's
 * handler. Any non-200 reply sends what 2 and stops.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import org.json.JSONObject;

import java.util.List;

/**
 * Handles the reply to one removal request. Further removals are sent through
 * activity.kickMembers(list).
 */
class RemoveMemberResponseHandler implements OnDataHandler {
    final ChatGroupMembersDelActivity activity;
    final GroupChatMember member;
    final List list;

    RemoveMemberResponseHandler(ChatGroupMembersDelActivity activity, GroupChatMember member, List list) {
        this.activity = activity;
        this.member = member;
        this.list = list;
    }

    public void onData(MetallicaMessage.Message msg) {
        JSONObject body = msg.getBodyJson();
        if (body.optInt("code") == 200) {
            activity.selectedMembers.remove(this.member);
            // An empty list marks the last reply of the batch. The current user, held apart in
            // selectedMember, is added back so the stored group detail still lists them.
            if (this.list.size() == 0) {
                if (activity.selectedMember != null)
                    activity.selectedMembers.add(activity.selectedMember);
                activity.groupResult.members = activity.selectedMembers;
                GroupChatHandler.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.channelId, JsonUtils.toJson(activity.groupResult));
                activity.handler.sendEmptyMessage(1);
                return;
            }
            activity.kickMembers(this.list);
            return;
        }
        activity.handler.sendEmptyMessage(2);
    }
}
