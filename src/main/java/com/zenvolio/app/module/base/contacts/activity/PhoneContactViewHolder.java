/*
 * Caches the four child views of a list_item_contact_phone row, looked up once in the constructor,
 * so the adapter can bind a recycled row without searching the layout again.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

// 联系人布局管理类
class PhoneContactViewHolder {

	TextView titleView;
	ImageView chooseView;
	TextView nameView;
	TextView phoneNumView;

	public PhoneContactViewHolder(View baseView) {
		titleView = (TextView) baseView.findViewById(R.id.title_tv);
		chooseView = (ImageView) baseView.findViewById(R.id.choose_iv);
		nameView = (TextView) baseView.findViewById(R.id.contact_name_tv);
		phoneNumView = (TextView) baseView
				.findViewById(R.id.contact_phone_num_tv);
	}

}
