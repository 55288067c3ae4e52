/*
 * Callback receiving a MetallicaMessage.Message protocol message together with a JSON object of
 * extra data.
 */
package com.zenvolio.app.chat.callback;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;

import org.json.JSONObject;

public interface ProtocolMessageListener {
	
	void onProtocolMessage(JSONObject extra, MetallicaMessage.Message message);
}
