/*
 * Callback invoked with a sent MessageObj and its long session id.
 */
package com.zenvolio.app.chat.callback;

import com.zenvolio.app.module.base.chat.bean.MessageObj;

public interface MessageSentListener {

	void onMessageSent(MessageObj message, long sessionId);
}
