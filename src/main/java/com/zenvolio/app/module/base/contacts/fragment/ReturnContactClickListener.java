/*
 * Click handler that returns a chosen contact to the calling screen instead of sending a message.
 * In list mode it asks the fragment to create a group channel with no body and the true flag.
 * Otherwise it puts type 1, the contact and the activity's obj into a result Intent and finishes
 * with RESULT_OK.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnContactClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;
    final boolean forwardToList;
    final Contact contact;

    ReturnContactClickListener(ContactsListFragment fragment, TextButtonsDialog popup,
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
        // The cast requires a ChooseContactSendActivity, which supplies getObj for the result.
        ChooseContactSendActivity activity = (ChooseContactSendActivity) fragment.getActivity();
        Intent intent = new Intent();
        if (forwardToList) {
            // Passes a null body with true, unlike the forward listeners, which pass a body with
            // false.
            fragment.createGroupChannel(null, true);
        } else {
            intent.putExtra("type", 1);
            // The contact travels as an Intent extra, so Contact must be storable in one.
            intent.putExtra("contact", contact);
            intent.putExtra("obj", activity.getObj());
            // RESULT_OK with this Intent is what the caller reads in its activity-result callback.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            BaseUtils.showToastShort(fragment.getActivity(), "已发送");
        }
    }
}
