/*
 * Confirm button handler that sends the host activity's card as a type 12 message. When
 * returnResult is set, it calls the fragment's createGroupChannel with the card body and false.
 * Otherwise it sends the card straight to a new one-to-one conversation with the contact, reports
 * 101 and closes the activity.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendCardClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean returnResult;
    final Contact contact;


    SendCardClickListener(ContactsListFragment fragment, TextButtonsDialog dialog, boolean returnResult, Contact contact) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.returnResult = returnResult;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        fragment.enableConfirmButton();
        dialog.dismiss();
        // The cast requires the host to be a ChooseContactSendActivity; any other host throws
        // ClassCastException here.
        ChooseContactSendActivity activity = (ChooseContactSendActivity) fragment.getActivity();
        MessageBody body = new MessageBody();
        body.cardString = activity.getCard();
        body.type = 12;
        if (returnResult) {
            // In this branch the activity is not finished here, and the contact field is not read.
            fragment.createGroupChannel(body, false);
        } else {
            ChatActivity.sendToNewConversation(
                    body, contact.getNickename(), contact.getImgPath(),
                    contact.getUserId(), contact.getId(), AppApplication.getCurrentUserRole(
                            fragment.activity.getInterestId()));
            activity.setResult(101);
            activity.finish();
            BaseUtils.showToastShort(fragment.getActivity(), "已发送");
        }
    }

}
