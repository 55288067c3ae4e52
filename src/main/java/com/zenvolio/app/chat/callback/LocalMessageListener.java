/*
 * Callback receiving a LocalMessageObj together with an integer oldCount argument.
 */
package com.zenvolio.app.chat.callback;

import com.zenvolio.app.database.bean.LocalMessageObj;

public interface LocalMessageListener {

	void onLocalMessage(int oldCount, LocalMessageObj msg);
}
