/*
 * Callback notified with the new integer index when it changes.
 */
package com.zenvolio.app.chat.callback;

public interface IntCallback {

	void onIndexChanged(int index);
}
