/*
 * View holder that ContactPhoneAdapter keeps in each row's tag to avoid repeated view lookups.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneItemHolder {
    TextView nameView;
    TextView phoneView;
    TextView titleView;
    ImageView checkView;
}
