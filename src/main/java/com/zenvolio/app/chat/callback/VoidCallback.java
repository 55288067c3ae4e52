/*
 * Callback with no arguments, invoked to signal that some work is done.
 */
package com.zenvolio.app.chat.callback;

public interface VoidCallback {

	void onDone();
}
