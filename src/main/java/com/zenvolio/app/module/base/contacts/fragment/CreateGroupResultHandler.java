/*
 * Handles the server's reply to a group-creation request sent from the contacts list. It posts to
 * the fragment's handler, logs the reply, parses it into MessageGroupCreateResult and acts on its
 * code. Code 403 sends the user to login, 200 builds and stores a group conversation, and any
 * other code does nothing further. The stored conversation goes to a ChooseResultRunnable on the
 * UI thread, which reads this handler's returnResult and body fields.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.google.gson.Gson;

class CreateGroupResultHandler implements OnDataHandler {

    final ContactsListFragment fragment;
    final java.util.List contacts;
    final boolean returnResult;
    final MessageBody body;

    CreateGroupResultHandler(ContactsListFragment fragment, java.util.List contacts, boolean returnResult, MessageBody body) {
        this.fragment = fragment;
        this.contacts = contacts;
        this.returnResult = returnResult;
        this.body = body;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        // An empty message 0 is posted on every reply, before the code is checked.
        fragment.handler.sendEmptyMessage(0);
        EventStats.trackEvent("create_group_result", message.getBodyJson()
                .toString());
        MessageGroupCreateResult messagegroupcreateresult = new Gson()
                .fromJson(message.getBodyJson().toString(),
                        MessageGroupCreateResult.class);
        if (messagegroupcreateresult.code == 403) {
            AppApplication.startLoginOrGuide(fragment.activity, AppApplication.getCurrentUserRole(
                    fragment.activity.getInterestId()), false);
            return;
        }
        if (messagegroupcreateresult.code == 200) {
            // The server's channel_name is replaced by a name built from the selected contacts'
            // nicknames, leaving out the current role, with each nickname followed by an
            // ideographic comma. For nicknames A and B the loop yields "A、B、", and the substring
            // then drops the trailing comma to give "A、B".
            messagegroupcreateresult.channel_name = "";
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = (Contact) contacts.get(i);
                if (contact.getId() != AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId())
                    messagegroupcreateresult.channel_name = (new StringBuilder()).append(
                            messagegroupcreateresult.channel_name).append(contact.getNickename()).append("\u3001").toString();
            }

            messagegroupcreateresult.channel_name = messagegroupcreateresult.channel_name.substring(0, messagegroupcreateresult.channel_name
                    .length() - 1);
            MessageConversation conversation = new MessageConversation();
            conversation.setRoleId(AppApplication.getCurrentUserRole(fragment.activity.getInterestId())
                    .getId());
            conversation.setAvatar(messagegroupcreateresult.logo);
            conversation.setChannelId(messagegroupcreateresult.id);
            conversation.setLatestMsgTime(System.currentTimeMillis());
            conversation.setType(2);
            conversation.setName(messagegroupcreateresult.channel_name);
            conversation.setIsNotify(true);
            ConversationHandler.saveConversation(conversation);
            // The conversation is built and saved on the calling thread; only the activity result
            // and finish step is posted with runOnUiThread.
            fragment.activity.runOnUiThread(new ChooseResultRunnable(this, conversation));
        }
    }
}
