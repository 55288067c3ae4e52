/*
 * Pushes a contact's changed details into the local store. It first updates the contact row under
 * the role id that AppApplication.getRoleIdByInterest returns for roleId. It then rewrites the
 * sender name and avatar on stored messages and on friend-apply entries for the same user id. The
 * three updates run in that order on whatever thread runs the task.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.MessageHandler;

final class ContactSaveTask implements Runnable {
    final Contact contact;
    final long roleId;
    final long userId;
    final String name;
    final String avatarUrl;

    ContactSaveTask(Contact contact, long roleId, long userId, String newName, String newAvatarUrl) {
        this.contact = contact;
        this.roleId = roleId;
        this.userId = userId;
        this.name = newName;
        this.avatarUrl = newAvatarUrl;
    }

    @Override
    public void run() {
        ContactHandler.getInstance().updateContactInfos(contact, AppApplication.getRoleIdByInterest(roleId));

        // 更新 message , messageApplyList
        MessageHandler.updateMsgSenderAvatar(userId, name, avatarUrl);
        ApplyFriendHandler.getInstance().updateNewFriendSenderAvatar(userId, name, avatarUrl);
    }
}
