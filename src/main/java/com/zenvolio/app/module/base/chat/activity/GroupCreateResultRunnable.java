/*
 * Applies a group-create result JSON to the at-someone activity. On code 200, it replaces members
 * with the returned list, puts allMember first, calls removeSelf and refreshes the adapter. When
 * saveToDb is set, it also stores the raw JSON under roleId and the group id.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.util.JsonUtils;

class GroupCreateResultRunnable implements Runnable{

    final ChatAtSomeoneListActivity activity;
    final String json;
    final boolean saveToDb;

    GroupCreateResultRunnable(ChatAtSomeoneListActivity activity, String json, boolean saveToDb){
        this.activity = activity;
        this.json = json;
        this.saveToDb = saveToDb;
    }

    @Override
    public void run() {
        // A null json, or any code other than 200, leaves the member list untouched.
        if (json != null) {
            MessageGroupCreateResult message = JsonUtils.gson.fromJson(json, MessageGroupCreateResult.class);
            if (message.code == 200) {
                activity.members.clear();
                activity.members.addAll(message.members);
                // allMember is inserted at index 0 after addAll, so the "everyone" entry leads the
                // list before removeSelf runs.
                activity.members.add(0, activity.allMember);
                activity.removeSelf();
                if (activity.memberAdapter != null) {
                    activity.memberAdapter.notifyDataSetChanged();
                }

                if (saveToDb) {
                    GroupChatHandler.saveOrUpdateGroupChannelInfo(activity.roleId, message.id, json);
                }
            }
        }
    }
}
