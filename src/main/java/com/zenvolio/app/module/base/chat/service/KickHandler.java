/*
 * On a kick from the server, clears the access token first, then lets BaseUtils handle the login
 * on another device.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;

final class KickHandler implements OnKickHandler {

    @Override
    public void onKick() {
        AppApplication.setAccessToken((String) null);
        BaseUtils.checkLoginOnOtherDevice();
    }
}
