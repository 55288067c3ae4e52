/*
 * Holds the name, count and icon views of one group row, found once by id so a recycled row need
 * not search its hierarchy again.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class GroupViewHolder {
    TextView nameView;
    TextView countView;
    ImageView iconView;

    public GroupViewHolder(View parent) {
        this.nameView = (TextView) parent.findViewById(R.id.group_name_tv);
        this.iconView = (ImageView) parent.findViewById(R.id.group_item_iv);
        this.countView = (TextView) parent.findViewById(R.id.group_count_tv);
    }
}
