/*
 * Runs in the background after a friend request is accepted. It marks the request as read in
 * storage, gives the new Contact a one-character index title and saves it, then has the adapter
 * store the chat notice and create the conversation.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PinyinUtil;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ContactHandler;

class ContactSaveTask extends AsyncTask<Object, Object, Object> {

    final FriendAcceptListener listener;
    final Contact contact;

    ContactSaveTask(FriendAcceptListener listener, Contact contact) {
        this.listener = listener;
        this.contact = contact;
    }

    @Override
    protected Object doInBackground(Object... params) {
        listener.friend.setIsUnRead(1);
        ApplyFriendHandler.getInstance().updateRead(listener.friend);
        // The appended "#" guarantees charAt(0) exists even when the initials are empty. For
        // example, initials "zs" give "Z", and empty initials give "#".
        String title = PinyinUtil.toPinyinInitials(contact.getNickename()) + "#";
        contact.setTitle(title.toUpperCase().charAt(0) + "");
        // A first character that is not a single letter, such as a digit, is grouped under "#".
        if (!BaseUtils.isSingleLetter(contact.getTitle())) {
            contact.setTitle("#");
        }
        ContactHandler.getInstance().saveContact(contact);
        // Runs after saveContact. The contact's user id is passed as friendId and its role id as
        // rid.
        listener.adapter.addFriendConversation(contact.getUserId(), contact.getId(), contact.getImgPath(), contact.getNickename(), contact.getLabel());
        return null;
    }
}
