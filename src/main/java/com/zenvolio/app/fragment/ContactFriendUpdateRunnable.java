/*
 * Switches the profile's friend button to its send-message label and icon and stores the contact
 * on the fragment. Because it changes views, it has to run on the main thread.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app3013.R;

class ContactFriendUpdateRunnable implements Runnable {
    ContactFriendUpdateRunnable(final ProfileFragment profileFragment, final Contact contact) {
        this.fragment = profileFragment;
        this.contact = contact;
    }

    @Override
    public void run() {
        fragment.beFriendOrChatTv.setText("发消息");
        fragment.beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
        fragment.contact = contact;
    }

    final Contact contact;

    final ProfileFragment fragment;
}
