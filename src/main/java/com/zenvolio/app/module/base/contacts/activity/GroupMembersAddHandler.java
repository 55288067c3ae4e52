/*
 * Handles the socket reply to adding group members. On code 200 the chooser returns the parsed
 * result to its caller with result code 100 and closes.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.zenvolio.app.module.base.chat.bean.MessageGroupMembersAddResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class GroupMembersAddHandler implements OnDataHandler {

    GroupMembersAddHandler(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    public void onData(Message msg)
    {
        // Sent before parsing, so this runs for every reply. A non-200 code leaves the chooser
        // open.
        activity.uiHandler.sendEmptyMessage(0);
        MessageGroupMembersAddResult result = (MessageGroupMembersAddResult)(new Gson()).fromJson(msg.getBodyJson().toString(), MessageGroupMembersAddResult.class);
        if (result.code == 200)
        {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("obj", result);
            activity.setResult(100, intent);
            activity.finish();
        }
    }

    final ContactsChooseActivity activity;
}
