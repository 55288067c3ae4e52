/*
 * Receives a socket reply carrying group data and passes its JSON body, as a string, to the
 * activity's applyGroupResult with true as the second argument.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class GroupSettingDataHandler implements OnDataHandler {
    final ChatGroupSettingActivity activity;

    GroupSettingDataHandler(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        activity.applyGroupResult(message.getBodyJson().toString(), true);
    }
}
