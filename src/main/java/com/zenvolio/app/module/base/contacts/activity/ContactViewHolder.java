/*
 * Holds the name text view and avatar image view found in an inflated contact row, so callers look
 * them up once per row view.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ContactViewHolder {
    TextView nameView;
    ImageView avatarView;

    public ContactViewHolder(View convertView) {
        nameView = (TextView) convertView.findViewById(R.id.tvName);
        avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
    }
}
