/*
 * Handles read-flag update responses. A body code of 403 closes all connections, and every
 * response body, whatever its code, is then logged as an updateReadFlag event.
 */
package com.zenvolio.app.module.base.chat.util;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

final class ReadFlagHandler implements OnDataHandler {

    @Override
    public void onData(MetallicaMessage.Message msg) {
        if (msg.getBodyJson().optInt("code") == 403) {
            //返回403时断开所有连接
            BaseUtils.closeAllConnections();
        }
        EventStats.trackEvent("updateReadFlag", msg.getBodyJson().toString());
    }
}
