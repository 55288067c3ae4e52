/*
 * Handles the socket reply to a kickChannel request made from the group setting screen, logging
 * the body as an analytics event. Codes 200 and 3007 are treated alike. Either one sets
 * isQuitGroup, sends 0 to eventHandler, and deletes the local group and its messages. Any other
 * code sends 1.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.handler.GroupListHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class KickChannelDataHandler implements OnDataHandler {
    final ChatGroupSettingActivity activity;

    KickChannelDataHandler(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        EventStats.trackEvent("kickChannel", message.getBodyJson().toString());
        // optInt gives 0 for a missing code, which falls to the else branch.
        if (message.getBodyJson().optInt("code") == 200
                || message.getBodyJson().optInt("code") == 3007) {
            activity.isQuitGroup = true;
            activity.eventHandler.sendEmptyMessage(0);
            GroupListHandler.deleteGroup(activity.channelId);
            MessageHandler.clearMessageChatByChannelId(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.channelId);
        } else {
            activity.eventHandler.sendEmptyMessage(1);
        }
    }
}
