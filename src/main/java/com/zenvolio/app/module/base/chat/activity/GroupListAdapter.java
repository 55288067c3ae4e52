/*
 * Adapter that draws the activity's groups list as rows of name and round avatar. It reads
 * activity.groups on every call, so whoever changes that list must call notifyDataSetChanged.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

class GroupListAdapter extends BaseAdapter{

final ChatGroupListActivity activity;

GroupListAdapter(ChatGroupListActivity activity){
	this.activity = activity;
}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the view can be attached before groups is set.
		return activity.groups == null ? 0 : activity.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A row is inflated only when no recycled view is supplied; a reused view is refilled
			// below.
			convertView = activity.layoutInflater.inflate(R.layout.list_item_group_chat, null);
		}
		GroupViewHolder holder = activity.findHolder(convertView);
		GroupChatListItem item = (GroupChatListItem) getItem(position);
		holder.nameView.setText(TextUtils.isEmpty(item.getGroupName())?item.getGroupDefaultName():item.getGroupName());
		// The image URL is requested at the small avatar size for both width and height, shows a
		// placeholder until loaded, and is cropped to a circle.
		Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(item.getGroupImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
				.placeholder(R.drawable.placeholder_avatar120)
				.bitmapTransform(new Transformation[]{new CircleCrop(activity)})
				.into(holder.iconView);
		return convertView;
	}
}
