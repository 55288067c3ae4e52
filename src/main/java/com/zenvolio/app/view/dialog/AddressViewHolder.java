/*
 * Caches the address label and selection icon of one list_item_dialog_default row, so
 * ActivityAddressAdapter binds rows without repeated lookups.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class AddressViewHolder {
    TextView label;
    ImageView selectedIcon;

    AddressViewHolder(View convertView) {
        label = (TextView) convertView.findViewById(R.id.tvGrade);
        selectedIcon = (ImageView) convertView.findViewById(R.id.ivGrade);
    }
}
