/*
 * Socket response callback that closes every connection through BaseUtils when the body's "code"
 * is 403; optInt yields 0 for a missing code, so nothing happens then.
 */
package com.zenvolio.app.module.base.chat.util;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

final class AuthErrorHandler implements OnDataHandler {
    @Override
    public void onData(MetallicaMessage.Message msg) {
        if (msg.getBodyJson().optInt("code") == 403) {
            //返回403时断开所有连接
            BaseUtils.closeAllConnections();
        }
    }
}
