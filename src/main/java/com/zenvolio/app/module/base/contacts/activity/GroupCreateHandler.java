/*
 * Handles the socket reply to a group-creation request. It parses the body and routes a 403 code
 * to startLoginOrGuide. On a 200 code it stores a local conversation for the new group and opens
 * its chat screen.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import java.util.List;

class GroupCreateHandler implements OnDataHandler
{

	GroupCreateHandler(ContactsChooseActivity activity, List contacts)
	{
		this.activity = activity;
		this.contacts = contacts;
	}

	public void onData(Message msg)
	{
		// The uiHandler message is sent before parsing, so it goes out whatever code the reply
		// carries.
		activity.uiHandler.sendEmptyMessage(0);
		EventStats.trackEvent("create_group_result", msg.getBodyJson().toString());
		MessageGroupCreateResult result = (MessageGroupCreateResult)(new Gson()).fromJson(msg.getBodyJson().toString(), MessageGroupCreateResult.class);
		if (result.code == 403)
		{
			AppApplication.startLoginOrGuide(activity, AppApplication.getCurrentUserRole(activity.userId), false);
		} else
		{
			// Codes other than 200 and 403 do nothing beyond the uiHandler message and the tracked
			// event.
			if (result.code == 200)
			{
				result.channel_name = "";
				// The channel name joins the nicknames of every contact except the current role,
				// each followed by a separator. For contacts A, B and the user this builds A,
				// separator, B, separator, and the substring below drops the last separator.
				for (int i = 0; i < contacts.size(); i++)
				{
					Contact contact = (Contact)contacts.get(i);
					if (contact.getId() != AppApplication.getCurrentUserRole(activity.userId).getId())
						result.channel_name = (new StringBuilder(String.valueOf(result.channel_name))).append(contact.getNickename()).append("\u3001").toString();
				}

				result.channel_name = result.channel_name.substring(0, result.channel_name.length() - 1);
				MessageConversation messageConversation = new MessageConversation();
				messageConversation.setRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
				messageConversation.setAvatar(result.logo);
				messageConversation.setChannelId(result.id);
				messageConversation.setType(2);
				messageConversation.setName(result.channel_name);
				messageConversation.setIsNotify(true);
				ConversationHandler.saveConversation(messageConversation);
				// CLEAR_TOP together with finish() leaves the chat screen in place of the chooser.
				// The extras pass the parsed result along with from 3 and type 2.
				Intent toIntent = new Intent(activity, ChatActivity.class);
				toIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				toIntent.putExtra("obj", result);
				toIntent.putExtra("from", 3);
				toIntent.putExtra("type", 2);
				activity.startActivity(toIntent);
				activity.finish();
			}
		}
	}

	final ContactsChooseActivity activity;
	final List contacts;
}
