/*
 * List adapter for the invite screen's search results. It reads searchResults on every call, so
 * the list follows whatever the search watcher last put there. Rows hide the index title and show
 * the name, the number and a checkbox image.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app3013.R;

class PhoneContactAdapter extends BaseAdapter {

	final PhoneContactInviteActivity activity;

	PhoneContactAdapter(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.searchResults.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position itself, not the contact.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in.
		if (convertView == null) {
			convertView = activity.layoutInflater
					.inflate(R.layout.list_item_contact_phone, null);
		}
		PhoneContactViewHolder viewHolder = activity.getViewHolder(convertView);
		ContactItem contact = activity.searchResults.get(position);
		viewHolder.titleView.setVisibility(View.GONE);
		viewHolder.nameView.setText(contact.name);
		viewHolder.phoneNumView.setText(contact.phoneNum);
		viewHolder.chooseView.setTag(contact.phoneNum);
		// 设置checkbox是否选中
		if (contact.checked) {
			viewHolder.chooseView.setImageResource(R.drawable.check_box_checked);
		} else {
			viewHolder.chooseView
					.setImageResource(R.drawable.check_box_unchecked);
		}
		return convertView;
	}
}
