/*
 * Click handler that closes the popup and finishes the host activity with RESULT_OK. The result
 * Intent carries the stored position as its "type" extra and the chosen contact.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnIndexClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;
    final int position;
    final Contact contact;

    ReturnIndexClickListener(ContactsListFragment fragment, TextButtonsDialog popup,
                             int position, Contact contact) {
        this.fragment = fragment;
        this.popup = popup;
        this.position = position;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other listeners, this one does not call enableConfirmButton before
        // dismissing.
        popup.dismiss();
        Intent intent = new Intent();
        // The position given at construction is passed back as "type", so the caller can tell
        // which option was picked.
        intent.putExtra("type", position);
        intent.putExtra("contact", contact);
        // Uses whatever activity hosts the fragment; no cast is needed, because only setResult and
        // finish are called.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
