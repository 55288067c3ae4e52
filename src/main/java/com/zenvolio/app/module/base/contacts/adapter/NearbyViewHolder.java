/*
 * Plain holder for one nearby-friends row. NearbyFriendsAdapter fills its fields when a row is
 * inflated and stores it in the row's tag.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyViewHolder {
    public ImageView avatar;
    public TextView name;
    public TextView friendFlag;
    public TextView label;
    public TextView distance;
    public TextView content;
    public ImageView sexIcon;
}
