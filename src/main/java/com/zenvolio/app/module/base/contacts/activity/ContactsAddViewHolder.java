/*
 * Caches the four child views of a contact-add row, so binding does not search the view tree each
 * time.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ContactsAddViewHolder {
    TextView nameView;
    ImageView avatarView;
    TextView nicknameView;
    /**
     * The add control is a TextView that the adapter styles as a button.
     */
    TextView addButton;

    public ContactsAddViewHolder(View convertView) {
        nameView = (TextView) convertView.findViewById(R.id.name_tv);
        avatarView = (ImageView) convertView.findViewById(R.id.avatar_iv);
        nicknameView = (TextView) convertView.findViewById(R.id.nickname_tv);
        addButton = (TextView) convertView.findViewById(R.id.add_contact_tv);
    }
}
