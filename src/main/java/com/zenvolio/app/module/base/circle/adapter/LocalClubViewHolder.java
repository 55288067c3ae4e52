/*
 * Holds the four views of one club row, looked up once when the holder is built.
 */
package com.zenvolio.app.module.base.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class LocalClubViewHolder {
    TextView nameView , membersView , locView;
    ImageView imageView;

    /**
     * The view is expected to be a list_item_me_club row. Any id missing from it leaves the
     * matching field null.
     */
    public LocalClubViewHolder(View view) {
        nameView = (TextView) view.findViewById(R.id.club_name_tv);
        membersView = (TextView) view.findViewById(R.id.club_members_tv);
        locView = (TextView) view.findViewById(R.id.club_loc_tv);
        imageView = (ImageView) view.findViewById(R.id.club_iv);
    }
}
