/*
 * Opens a chat with the scanned role as a saved contact. On tap, it copies the role's id, user id,
 * avatar and nickname into a new Contact and passes it to ChatActivity with the from and type
 * extras both set to 1.
 */
package com.zenvolio.app.activity.qc;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;

class ChatContactClickListener implements View.OnClickListener {
    final ScanRoleInfoActivity activity;

    ChatContactClickListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Contact contact = new Contact();
        contact.setId(activity.roleInfo.getId());
        contact.setUserId(activity.roleInfo.getUid());
        contact.setImgPath(activity.roleInfo.getImgPath());
        contact.setNickename(activity.roleInfo.getNickname());
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("contact", contact);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        // Finishing removes the scan screen from the back stack, so Back from the chat skips this
        // profile.
        activity.finish();
    }
}
