/*
 * Callback receiving a BusinessMessage together with an integer oldCount argument.
 */
package com.zenvolio.app.chat.callback;

import com.zenvolio.app.database.bean.BusinessMessage;

public interface BusinessMessageListener {

	void onBusinessMessage(int oldCount, BusinessMessage msg);
}
