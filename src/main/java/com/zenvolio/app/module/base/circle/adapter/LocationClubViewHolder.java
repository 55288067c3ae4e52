/*
 * Caches the row views that LocationClubAdapter looks up once per inflated row.
 */
package com.zenvolio.app.module.base.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LocationClubViewHolder {
    public TextView nameView, membersView, addressView, subjectView, distanceView;
    public ImageView avatarView;
}
