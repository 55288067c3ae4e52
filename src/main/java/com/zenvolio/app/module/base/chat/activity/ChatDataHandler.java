/*
 * Receives a socket message and passes its JSON body, as text, to the activity's showSearchResult
 * with true as the second argument.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

/**
 * 数据接收
 */
class ChatDataHandler implements OnDataHandler{

    final ChatAtSomeoneListActivity activity;

    ChatDataHandler(ChatAtSomeoneListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        String s = data.getBodyJson().toString();
        activity.showSearchResult(s, true);
    }
}
