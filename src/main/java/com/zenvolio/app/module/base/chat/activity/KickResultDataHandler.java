/*
 * Handles the socket reply to kicking one member from the grid. On code 200, the member is removed
 * from the activity's list and message 2 is posted to uiHandler. Any other code, including a
 * missing one, posts 100.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Message;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class KickResultDataHandler implements OnDataHandler {
    final GroupMemberClickListener clickListener;

    KickResultDataHandler(GroupMemberClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        EventStats.trackEvent("kickChannel", message.getBodyJson().toString());
        if (message.getBodyJson().optInt("code") == 200) {
            // The list is changed before the message is sent, so the handler's grid refresh sees
            // the removal.
            clickListener.adapter.activity.members.remove(clickListener.member);
            Message msg = new Message();
            msg.what = 2;
            clickListener.adapter.activity.uiHandler.sendMessage(msg);
        } else {
            clickListener.adapter.activity.uiHandler.sendEmptyMessage(100);
        }
    }
}
