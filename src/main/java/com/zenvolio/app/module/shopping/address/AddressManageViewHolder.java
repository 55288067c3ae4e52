/*
 * Looks up the name, phone, address, edit, delete and default-checkbox views of one managed
 * address row a single time. AddressManageAdapter then rebinds recycled rows through this cached
 * holder, which also keeps a reference to the adapter that owns it.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class AddressManageViewHolder {
    final AddressManageAdapter adapter;
    TextView nameTv;
    TextView phoneTv;
    TextView addressTv;
    TextView editTv;
    CheckBox isDefaultCb;
    TextView deleteTv;

    public AddressManageViewHolder(AddressManageAdapter adapter, View itemView) {
        this.adapter = adapter;
        addressTv = (TextView) itemView.findViewById(R.id.addressTv);
        phoneTv = (TextView) itemView.findViewById(R.id.phoneTv);
        editTv = (TextView) itemView.findViewById(R.id.editTv);
        isDefaultCb = (CheckBox) itemView.findViewById(R.id.isDefaultCb);
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        deleteTv = (TextView) itemView.findViewById(R.id.deleteTv);
    }
}
