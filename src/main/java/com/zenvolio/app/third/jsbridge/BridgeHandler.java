/*
 * Contract for a native handler that the page calls by name: it receives the message's data string
 * and replies through the callback.
 */
package com.zenvolio.app.third.jsbridge;

public interface BridgeHandler {

	void handle(String data, ResponseCallback callback);
	
}
