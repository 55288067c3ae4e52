/*
 * Caches the row views that ClubAdapter looks up once per inflated row.
 */
package com.zenvolio.app.module.base.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ClubViewHolder {
    public TextView nameView, membersView, addressView, subjectView, distanceView;
    public ImageView avatarView;
}
