/*
 * Click handler that forwards the host activity's share message as a card message. It closes the
 * popup and re-enables the confirm button first. It then builds a type-11 MessageBody from the
 * share title, description, image URL and link. Depending on forwardToList, it sends the body to a
 * new group channel or straight to one contact, and in the second case it finishes the activity
 * with result code 101.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ForwardCardClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;
    final boolean forwardToList;
    final Contact contact;

    ForwardCardClickListener(ContactsListFragment fragment, TextButtonsDialog popup,
                             boolean forwardToList, Contact contact) {
        this.fragment = fragment;
        this.popup = popup;
        this.forwardToList = forwardToList;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        fragment.enableConfirmButton();
        popup.dismiss();
        // Assumes the host is a ChooseContactSendActivity; any other host makes this cast throw.
        ChooseContactSendActivity activity = (ChooseContactSendActivity) fragment.getActivity();
        MessageBody messageBody = new MessageBody();
        OperateShareMsg shareMsg = activity.getShareMsg();
        OperateCard activeCard = new OperateCard();
        activeCard.setTitle(shareMsg.getTitle());
        activeCard.setDesc(shareMsg.getDesc());
        activeCard.setImgUrl(shareMsg.getImgUrl());
        // The share link goes into the card's P field, and the card's aid is fixed at 2.
        activeCard.setP(shareMsg.getLink());
        activeCard.setAid(2);
        messageBody.operateCardString = activeCard;
        messageBody.type = 11;
        if (forwardToList) {
            // In group mode the fragment builds the channel; the activity is not finished here.
            fragment.createGroupChannel(messageBody, false);
        } else {
            // Sends to a new conversation with the contact's nickname, image, user id and id,
            // under the current role for the activity's interest.
            ChatActivity.sendToNewConversation(messageBody,
                    contact.getNickename(), contact.getImgPath(),
                    contact.getUserId(), contact.getId(), AppApplication.getCurrentUserRole(fragment.activity.getInterestId()));
            // Result code 101 and finish() hand control back to the caller; the toast uses
            // fragment.getActivity() after finish has been requested.
            activity.setResult(101);
            activity.finish();
            BaseUtils.showToastShort(fragment.getActivity(), "已发送");
        }
    }
}
