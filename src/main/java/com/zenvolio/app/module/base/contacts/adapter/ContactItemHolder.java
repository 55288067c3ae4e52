/*
 * View holder that ContactListAdapter stores in each row's tag, so recycled rows skip the
 * findViewById calls.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactItemHolder {
    ImageView avatar;
    TextView nameView;
    TextView labelView;
    TextView newFriendTipView;
    TextView titleView;
    ImageView checkView;
}
