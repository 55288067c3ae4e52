/*
 * Receives the server reply to a rename request and routes it. Code 200 posts the success runnable
 * and dismisses the dialog; anything else posts the failure runnable and leaves the dialog open.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import org.json.JSONObject;

class ChannelNameUpdateResponseHandler implements OnDataHandler {
    final ChannelNameSaveClickListener parent;
    final String channelName;

    ChannelNameUpdateResponseHandler(ChannelNameSaveClickListener parent, String channelName) {
        this.parent = parent;
        this.channelName = channelName;
    }

    public void onData(MetallicaMessage.Message msg) {
        JSONObject body = msg.getBodyJson();
        // optInt yields 0 for a missing or non-numeric code, so such replies take the failure
        // path.
        if (body.optInt("code") == 200) {
            this.parent.activity.eventHandler.post(new ChannelNameUpdateSuccessRunnable(this));
            this.parent.dialog.dismiss();
            return;
        }
        this.parent.activity.eventHandler.post(new ChannelNameUpdateFailRunnable(this));
    }
}
