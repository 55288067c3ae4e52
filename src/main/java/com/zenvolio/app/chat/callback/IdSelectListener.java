/*
 * Callback invoked with a long identifier when an item is selected.
 */
package com.zenvolio.app.chat.callback;

public interface IdSelectListener {

	void onIdSelected(long id);
}
