/*
 * Backs FollowerListActivity's list with LocalRolesFollow entries, each pairing a RolesFollow with
 * a local followed flag, and binds them into list_item_fans rows through FollowerViewHolder. Taps
 * on a row's relation icon reach FollowerClickListener, which calls follow or unfollow here. Both
 * send the role id as rid through the activity. The response listeners set the entry's followed
 * flag, call notifyDataSetChanged and report the role id and new state to the activity through
 * setFollowedState.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.contacts.activity.FollowerListActivity;
import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class FollowerAdapter extends BaseAdapter {
	
	/**
	 * Package-visible because the follower response listeners call setFollowedState on it.
	 */
	FollowerListActivity activity;
	/**
	 * Package-visible because FollowerClickListener reads the entry at its stored position from
	 * this list when tapped.
	 */
	ArrayList <LocalRolesFollow> follows;
	private LayoutInflater inflater;


	public FollowerAdapter(FollowerListActivity activity,ArrayList<LocalRolesFollow> follows) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.follows = follows;
		
	}
	
	/**
	 * Reuses the holder kept in the row's tag and creates and attaches one only for a newly
	 * inflated row.
	 */
	private FollowerViewHolder getViewHolder(View v) {
		FollowerViewHolder holder = (FollowerViewHolder) v.getTag();
		if (holder == null) {
			holder = new FollowerViewHolder(this,v);
			v.setTag(holder);
		}
		return holder;
	}
	
	/**
	 * Posts to FOLLOW_URL with the wrapped role's id. The listeners receive this adapter so they
	 * can refresh it and reach the activity.
	 */
	private void follow(final LocalRolesFollow follow) {

		ApiParam apiParam = new ApiParam();
		apiParam.setUrl(ApiUrls.FOLLOW_URL);
		apiParam.setResponseClazz(FriendshipsCreateResponse.class);
		apiParam.putParam("rid", follow.getRolesFollow().getRole().getId());

		activity.sendRequest(new ApiRequest(apiParam, new FollowerFollowListener(this,activity,follow), new FollowerFollowErrorListener(this,activity)));
	}

	/**
	 * Lets the click listener start a follow request.
	 */
	static void requestFollow(FollowerAdapter adapter, LocalRolesFollow follow) {
		adapter.follow(follow);
	}

	/**
	 * 取关
	 *
	 * @param follow
	 */
	final void unfollow(final LocalRolesFollow follow) {

		// Same shape as follow, but it posts to UNFOLLOW_URL and parses a plain ApiResponse.
		ApiParam apiParam = new ApiParam();
		apiParam.setResponseClazz(ApiResponse.class);
		apiParam.setUrl(ApiUrls.UNFOLLOW_URL);
		apiParam.putParam("rid", follow.getRolesFollow().getRole().getId());

		activity.sendRequest(new ApiRequest(apiParam, new FollowerUnfollowListener(this,activity,follow), new FollowerUnfollowErrorListener(this,activity)));
	}
	
	public void setFollows(ArrayList<LocalRolesFollow> follows) {
		// Only the reference is swapped. No notifyDataSetChanged is called here, so the list
		// redraws only when that happens elsewhere.
		this.follows = follows;
	}

	@Override
	public int getCount() {
		return follows.size();
	}

	@Override
	public Object getItem(int position) {
		return follows.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}
	


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a row only when no recycled one is offered; otherwise the existing row is
		// rebound.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_fans,
					null);
		}
		
		final FollowerViewHolder holder = getViewHolder(convertView);
		
		final LocalRolesFollow follow = follows.get(position);
		holder.nickname.setText(follow.getRolesFollow().getRole().getNickname());
		holder.signature.setText(follow.getRolesFollow().getRole().getSignature());
		// Hidden for a null or empty label and shown otherwise. Both branches run on every bind
		// because rows are recycled.
		if(TextUtils.isEmpty(follow.getRolesFollow().getRole().getLabel())){
			holder.label.setVisibility(View.GONE);
		} else {
			holder.label.setVisibility(View.VISIBLE);
			holder.label.setText(follow.getRolesFollow().getRole().getLabel());
		}

		// When the activity shows another role, the icon is hidden. Otherwise a followed entry
		// shows ic_follow_each if the follow is bilateral and ic_followed if not, and an
		// unfollowed entry shows ic_add.
		if(activity.isOtherRole()){
			holder.relationIcon.setVisibility(View.GONE);
		} else {
			holder.relationIcon.setVisibility(View.VISIBLE);

			if(follows.get(position).isFollowed()){
				holder.relationIcon.setImageResource(follow.getRolesFollow().isBilateralFollow() ? R.drawable.ic_follow_each : R.drawable.ic_followed);
			} else {
				holder.relationIcon.setImageResource(R.drawable.ic_add);
			}
		}

		// The listener is attached whether or not the icon is visible. It keeps both the position
		// and the entry, and the position is used at tap time to read the followed flag.
		holder.relationIcon.setOnClickListener(new FollowerClickListener(this,position,follow));

		// Uid 1000 gets a transparent badge. For other roles, sex 1 maps to user_man and any other
		// value to user_woman.
		if (follow.getRolesFollow().getRole().getUid() == 1000L) {
			holder.avatar.setDrawableRightBottomResource(R.color.transparent);
		} else {
			holder.avatar.setDrawableRightBottomResource(follow.getRolesFollow().getRole().getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
		}

		// Requests the avatar at avatar_size_normal on both sides, shows the placeholder while it
		// loads and draws it circle-cropped.
		String imgUrl = BaseUtils.transformImageUrlWithSize(follow.getRolesFollow().getRole().getImgPath(),
				activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
				activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));

		Glide.with(activity)
				.load(imgUrl)
				.placeholder(R.drawable.placeholder_avatar144)
				.bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(holder.avatar);

		return convertView;

	}
}
