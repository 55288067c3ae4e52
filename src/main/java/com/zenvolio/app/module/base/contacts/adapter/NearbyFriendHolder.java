/*
 * View holder that NearbyFriendAdapter creates once per inflated row and keeps as its tag.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyFriendHolder {
    public ImageView avatarView;
    public TextView nameView;
    public TextView friendFlagView;
    public TextView labelView;
    public TextView distanceView;
    public TextView signatureView;
    public ImageView sexView;
}
