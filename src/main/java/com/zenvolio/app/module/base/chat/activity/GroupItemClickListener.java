/*
 * Handles a tap on a group row by looking up the stored conversation for that group's role and
 * channel ids, or building a new one from the row if none exists. For the activity types tested
 * below it passes the conversation to the activity's forward step and returns. For any other type
 * it opens the chat screen with the conversation as JSON and closes this list.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;

class GroupItemClickListener implements AdapterView.OnItemClickListener{

	final ChatGroupListActivity activity;

	GroupItemClickListener(ChatGroupListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GroupChatListItem item = (GroupChatListItem) parent.getAdapter().getItem(position);
		// A null result means no conversation is stored yet for this role and channel pair.
		MessageConversation conversation = ConversationHandler.getConversationByChannelId(item.getRid(), item.getCid());
		if(conversation == null){
			conversation = new MessageConversation();
			//该群聊加入通讯录
			conversation.setIsGroupSavedToContactList(true);
			conversation.setType(2);
			conversation.setAvatar(item.getGroupImgPath());
			// An empty or null group name falls back to the group's default name.
			conversation.setName(TextUtils.isEmpty(item.getGroupName()) ? item.getGroupDefaultName() : item.getGroupName());
			conversation.setRoleId(item.getRid());
			conversation.setChannelId(item.getCid());
			conversation.setIsNotify(true);
		}
		// these types confirm in a dialog instead of opening the chat
		if(activity.type == 4 ||
				activity.type == 2 ||
				activity.type == 3||
				activity.type == 5||
				activity.type == 6 ||
				activity.type == 8 ||
				activity.type == 7||
				activity.type == 9) {
			activity.forwardConversation(conversation, activity.type);
			return;
		}
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("from", 2);
		intent.putExtra("type", conversation.getType());
		intent.putExtra("obj", JsonUtils.toJson(conversation));
		activity.startActivityForResult(intent, 100);
		activity.finish();
	}
}
