/*
 * Click handler that forwards the host activity's URL as a text message. It closes the popup and
 * re-enables the confirm button. It then builds a type-1 MessageBody whose text is
 * activity.getUrl(). Depending on forwardToList, it creates a group channel with that body or
 * sends it to one contact, then finishes the activity with result code 101.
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

class ForwardContactClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;
    final boolean forwardToList;
    final Contact contact;

    ForwardContactClickListener(ContactsListFragment fragment, TextButtonsDialog popup,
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
        // The cast requires a ChooseContactSendActivity host; getUrl comes from it.
        ChooseContactSendActivity activity = (ChooseContactSendActivity) fragment.getActivity();
        MessageBody messageBody = new MessageBody();
        messageBody.text = activity.getUrl();
        messageBody.type = 1;
        if (forwardToList) {
            // The false flag here matches the other forward listeners; only
            // ReturnContactClickListener passes true.
            fragment.createGroupChannel(messageBody, false);
        } else {
            // Direct sends go to a new conversation keyed by the contact's user id and id, using
            // the current role for the activity's interest.
            ChatActivity.sendToNewConversation(messageBody,
                    contact.getNickename(), contact.getImgPath(),
                    contact.getUserId(), contact.getId(), AppApplication.getCurrentUserRole(fragment.activity.getInterestId()));
            // After setting result 101 the activity is finished and a short toast confirms the
            // send.
            activity.setResult(101);
            activity.finish();
            BaseUtils.showToastShort(fragment.getActivity(), "已发送");
        }
    }
}
