/*
 * Click handler that forwards the host activity's feed as a chat message. It closes the popup and
 * re-enables the confirm button. It then builds a type-7 MessageBody carrying activity.getFeed().
 * Depending on forwardToList, it creates a group channel with that body or sends it to a single
 * contact, then finishes the activity with result code 101.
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

class ForwardFeedClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;
    final boolean forwardToList;
    final Contact contact;

    ForwardFeedClickListener(ContactsListFragment fragment, TextButtonsDialog popup,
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
        // Works only when the host is a ChooseContactSendActivity; other hosts make this cast
        // fail.
        ChooseContactSendActivity activity = (ChooseContactSendActivity) fragment.getActivity();
        MessageBody messageBody = new MessageBody();
        messageBody.feedString = activity.getFeed();
        messageBody.type = 7;
        if (forwardToList) {
            // In list mode the send is left to createGroupChannel, and this listener neither
            // finishes the activity nor shows a toast.
            fragment.createGroupChannel(messageBody, false);
        } else {
            // The single-contact path passes the contact's nickname, image path, user id and id,
            // plus the current role for the activity's interest.
            ChatActivity.sendToNewConversation(messageBody,
                    contact.getNickename(), contact.getImgPath(),
                    contact.getUserId(), contact.getId(), AppApplication.getCurrentUserRole(fragment.activity.getInterestId()));
            // Result code 101 is set before finish(), so the calling screen receives it.
            activity.setResult(101);
            activity.finish();
            BaseUtils.showToastShort(fragment.getActivity(), "已发送");
        }
    }
}
