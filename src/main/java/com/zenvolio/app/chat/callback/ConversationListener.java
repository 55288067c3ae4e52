/*
 * Callback interface for conversation events: incoming text, incoming message objects, and
 * conversation changes and renames.
 */
package com.zenvolio.app.chat.callback;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

public interface ConversationListener {
	
	void onTextReceived(String text);
	
	void onMessageReceived(MessageObj msg);
	
	void onConversationChanged(MessageConversation cvs);
	
	void onConversationRenamed(MessageConversation conversation, String name);
}
