/*
 * List adapter for the manager screen that reads CircleSettingManagerActivity's members list
 * directly, so changes to that list appear after notifyDataSetChanged. Each row shows a
 * circle-cropped avatar and the nickname, plus a delete icon only while the activity is editing.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app3013.R;

class ManagerMemberAdapter extends BaseAdapter{
	
	final CircleSettingManagerActivity activity;

	ManagerMemberAdapter(final CircleSettingManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.members.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.members.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.list_item_circle_manager, null);
		}
		ManagerMemberViewHolder holder = activity.getViewHolder(convertView);
		
		final ClubMember member = (ClubMember) getItem(position);
		holder.nameText.setText(member.getRole().getNickname());
		// The avatar URL is sized to the small avatar dimension for both width and height, and a
		// placeholder shows while it loads.
		Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(member.getRole()
                                .getImgPath(),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);
		
		// Visibility is set on every bind because recycled rows keep whatever state they had
		// before.
		if (activity.editing) {
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}
		// A new listener is set on each bind, so a reused row acts on its current member and not
		// on the one it showed before.
		holder.deleteView.setOnClickListener(new ManagerDeleteClickListener(this,
				member));
		return convertView;
	}
}
