/*
 * Runnable that switches a ProfileFragment's friend button to its message label and icon and
 * stores the given Contact on the fragment. Because it changes views, it must run on the main
 * thread.
 */
package com.zenvolio.app.module.shopping.fragment;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app3013.R;

class SetContactRunnable implements Runnable {

    final ProfileFragment fragment;
    final Contact contact;

    SetContactRunnable(ProfileFragment fragment, Contact contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void run() {
        fragment.friendButtonText.setText("发消息");
        fragment.friendButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
        fragment.contact = contact;
    }
}
