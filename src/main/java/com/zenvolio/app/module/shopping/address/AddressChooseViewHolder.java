/*
 * Looks up the text and image views of one address choice row a single time, so
 * AddressChooseAdapter can rebind a recycled row without repeating findViewById. It also keeps a
 * reference to the adapter that owns it.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class AddressChooseViewHolder {
    final AddressChooseAdapter adapter;
    TextView nameTv;
    TextView phoneTv;
    TextView addressTv;
    ImageView checkIv;
    ImageView editIv;
    TextView tagTv;

    public AddressChooseViewHolder(AddressChooseAdapter adapter, View itemView) {
        this.adapter = adapter;
        tagTv = (TextView) itemView.findViewById(R.id.tagTv);
        checkIv = (ImageView) itemView.findViewById(R.id.checkIv);
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        phoneTv = (TextView) itemView.findViewById(R.id.phoneTv);
        editIv = (ImageView) itemView.findViewById(R.id.editIv);
        addressTv = (TextView) itemView.findViewById(R.id.addressTv);
    }
}
