/*
 * Caches a row's child views so ContactAdapter can rebind recycled rows without new lookups.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {

    ImageView avatarView;
    TextView nameView;
    TextView labelView;
    ImageView checkView;
}
