/*
 * On any websocket close, local or remote, ChatHelper closes all clients; the close code and
 * reason are ignored.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.network.websocket.socket.OnCloseHandler;

final class CloseLogHandler implements OnCloseHandler {

    @Override
    public void onClose(int code, String reason, boolean remote) {
        ChatHelper.closeAllClients("onCloseHandler");
    }

}
