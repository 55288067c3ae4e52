/*
 * Callback invoked with the integer position of a selected item.
 */
package com.zenvolio.app.chat.callback;

public interface PositionListener {
	
	void onPositionSelected(int position);
}
