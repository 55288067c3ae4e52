/*
 * Confirms sending an image from ChooseContactSendActivity. It closes the dialog and builds a type
 * 2 message from the activity's image URL. It then either hands the message to the fragment's
 * group channel creation or sends it to a new conversation with the chosen contact.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendImageClickListener implements View.OnClickListener {
    SendImageClickListener(ContactsListFragment listFragment, TextButtonsDialog dialog, boolean fromChat, Contact contact) {
        fragment = listFragment;
        this.dialog = dialog;
        this.fromChat = fromChat;
        this.contact = contact;
    }

    public void onClick(View view) {
        fragment.enableConfirmButton();
        dialog.dismiss();
        // The cast requires the host activity to be ChooseContactSendActivity.
        ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
        MessageBody messageBody = new MessageBody();
        messageBody.imageUrl = chooseContactSendActivity.getImageUrl();
        messageBody.type = 2;
        if (fromChat) {
           // On this path the activity stays open and the contact field is not read.
           fragment.createGroupChannel(messageBody, false);
        } else {
            ChatActivity.sendToNewConversation(messageBody, contact.getNickename(), contact.getImgPath(), contact.getUserId(), contact.getId(), AppApplication.getCurrentUserRole(fragment.activity.getInterestId()));
            // Result code 101 is set before finish so the caller receives it.
            chooseContactSendActivity.setResult(101);
            chooseContactSendActivity.finish();
            BaseUtils.showToastShort(fragment.getActivity(), "已发送");
        }
    }

    final ContactsListFragment fragment;
    final boolean fromChat;
    final Contact contact;
    final TextButtonsDialog dialog;
}
