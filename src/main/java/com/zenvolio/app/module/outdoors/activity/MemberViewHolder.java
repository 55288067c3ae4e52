/*
 * Looks up a row's views once; the edit, address, group and divider views are hidden when the
 * holder is built.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * View holder for member list item.
 */
class MemberViewHolder {
    TextView nameView;
    ImageView selectView;
    ImageView editView;
    TextView addressView;
    TextView groupView;
    View divider;

    MemberViewHolder(View view) {
        // The layout needs all six ids; a missing one makes findViewById return null and the
        // setVisibility calls throw.
        nameView = (TextView) view.findViewById(R.id.tv_name);
        selectView = (ImageView) view.findViewById(R.id.iv_select);
        editView = (ImageView) view.findViewById(R.id.iv_edit);
        editView.setVisibility(View.GONE);
        addressView = (TextView) view.findViewById(R.id.tv_address);
        addressView.setVisibility(View.GONE);
        groupView = (TextView) view.findViewById(R.id.tv_group);
        groupView.setVisibility(View.GONE);
        divider = view.findViewById(R.id.line);
        divider.setVisibility(View.GONE);
    }
}
