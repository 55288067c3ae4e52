/*
 * Callback that receives the ApplyFriend passed to ApplyFriendHandler.notifyListeners.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.database.bean.ApplyFriend;

public interface ApplyFriendListener {

    void onApplyFriendChanged(ApplyFriend applyFriend);
}
