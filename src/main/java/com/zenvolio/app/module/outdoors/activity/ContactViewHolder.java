/*
 * Caches the views of one contact list row, looked up once from the row's root, so an adapter can
 * reuse them without repeated findViewById calls.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ContactViewHolder {

    TextView nameView;
    ImageView selectView;
    ImageView editView;

    TextView addressView;
    TextView groupView;
    View divider;

    ContactViewHolder(View rootView) {
        nameView = (TextView) rootView
                .findViewById(R.id.tv_name);
        selectView = (ImageView) rootView
                .findViewById(R.id.iv_select);
        editView = (ImageView) rootView
                .findViewById(R.id.iv_edit);

        addressView = (TextView) rootView
                .findViewById(R.id.tv_address);
        groupView = (TextView) rootView
                .findViewById(R.id.tv_group);
        // If an id is missing from the inflated row layout, the matching field is null and any
        // later use of it fails.
        divider = rootView.findViewById(R.id.line);
    }
}
