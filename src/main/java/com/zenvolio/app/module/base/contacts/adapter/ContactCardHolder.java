/*
 * Plain view holder with public fields for a contact card row: title, round avatar, name, phone
 * and label views.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;

class ContactCardHolder {
    public TextView titleView;
    public CircleImageView avatar;
    public TextView nameView;
    public TextView phoneView;
    public TextView labelView;
}
