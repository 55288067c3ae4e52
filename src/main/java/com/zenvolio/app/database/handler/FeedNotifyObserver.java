/*
 * Callback that FeedNotifyHandler.notifyListeners calls with each notification and its role id.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.database.bean.FeedNotifyBean;

public interface FeedNotifyObserver {

    void onFeedNotifyChanged(FeedNotifyBean newFeedNotify, long roleId);
}
