/*
 * Backs the fans list of FansListActivity with RolesFollower entries and binds each one into a
 * recycled list_item_fans row through FanViewHolder. Unless the activity shows another role, each
 * row's relation icon gets a FanFollowClickListener, which calls follow or unfollow here. Both
 * methods send the role id as rid through the activity's sendRequest. The response listeners flip
 * the follower's bilateral flag and call notifyDataSetChanged, so getView redraws the icon from
 * that shared object.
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
import com.zenvolio.app.module.base.contacts.activity.FansListActivity;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class FansAdapter extends BaseAdapter{
	
	/**
	 * Sends requests and supplies the inflater, resources and the isOtherRole check used when
	 * binding.
	 */
	private FansListActivity activity;
	private LayoutInflater inflater;
	/**
	 * The list is held by reference. getCount, getItem and getView read it directly, and
	 * setFollowers replaces it.
	 */
	private ArrayList<RolesFollower> followers;

	public FansAdapter(FansListActivity activity,ArrayList<RolesFollower> followers) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.followers = followers;
	}
	
	/**
	 * Reuses the holder stored in the row's tag. A newly inflated row has none, so one is built
	 * and attached, and later binds skip the view lookups.
	 */
	private FanViewHolder getViewHolder(View v) {
		FanViewHolder holder = (FanViewHolder) v.getTag();
		if (holder == null) {
			holder = new FanViewHolder(v);
			v.setTag(holder);
		}
		return holder;
	}
	
	/**
	 * Posts to FOLLOW_URL with the follower's role id. FanFollowListener and
	 * FanFollowErrorListener get this adapter so they can refresh it.
	 */
	private void follow(final RolesFollower follower) {

		ApiParam apiParam = new ApiParam();
		apiParam.setUrl(ApiUrls.FOLLOW_URL);
		apiParam.setResponseClazz(FriendshipsCreateResponse.class);
		apiParam.putParam("rid", follower.getRole().getId());

		activity.sendRequest(new ApiRequest(apiParam, new FanFollowListener(this,activity,follower), new FanFollowErrorListener(this,activity)));
	}

	/**
	 * Lets the click listener start a follow request.
	 */
	static void requestFollow(FansAdapter adapter, RolesFollower follower) {
		adapter.follow(follower);
	}

	/**
	 * 取关
	 *
	 * @param follower
	 */
	final void unfollow(final RolesFollower follower) {

		// Mirrors follow but posts to UNFOLLOW_URL and expects a plain ApiResponse.
		// FanUnfollowListener clears the bilateral flag on success.
		ApiParam apiParam = new ApiParam();
		apiParam.setResponseClazz(ApiResponse.class);
		apiParam.setUrl(ApiUrls.UNFOLLOW_URL);
		apiParam.putParam("rid", follower.getRole().getId());

		activity.sendRequest(new ApiRequest(apiParam, new FanUnfollowListener(this,activity,follower), new FanUnfollowErrorListener(this,activity)));
	}
	
	public void setFollowers(ArrayList<RolesFollower> followers) {
		this.followers = followers;
		// Without this call the list would keep drawing from the old count and rows until
		// something else triggered a refresh.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return followers.size();
	}

	@Override
	public Object getItem(int position) {
		return followers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position returns id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available, so one is inflated. Otherwise the
		// old row's views are rebound with this position's data.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_fans,
					null);
		}
		
		FanViewHolder holder = getViewHolder(convertView);
		
		final RolesFollower follower = followers.get(position);
		holder.nickname.setText(follower.getRole().getNickname());
		holder.signature.setText(follower.getRole().getSignature());

		// TextUtils.isEmpty treats null and "" alike, so either hides the label. Both branches set
		// visibility because a recycled row may still carry the previous state.
		if(TextUtils.isEmpty(follower.getRole().getLabel())){
			holder.label.setVisibility(View.GONE);
		} else {
			holder.label.setVisibility(View.VISIBLE);
			holder.label.setText(follower.getRole().getLabel());
		}

		// While another role's fans are shown, the icon is hidden and gets no new listener.
		// Otherwise a mutual follow shows ic_follow_each and any other fan shows ic_add.
		if(activity.isOtherRole()){
			holder.relationIcon.setVisibility(View.GONE);
		} else {
			holder.relationIcon.setVisibility(View.VISIBLE);
			holder.relationIcon.setImageResource(follower.isBilateralFollow() ? R.drawable.ic_follow_each : R.drawable.ic_add);
			// A new listener is made on each bind and captures this row's follower, so a recycled
			// row acts on the item it currently shows.
			holder.relationIcon.setOnClickListener(new FanFollowClickListener(this,follower));
		}
		// Role uid 1000 gets a transparent corner badge. Any other role gets user_man when sex is
		// 1 and user_woman for every other value.
		if (follower.getRole().getUid() == 1000L) {
			holder.avatar.setDrawableRightBottomResource(R.color.transparent);
		} else {
			holder.avatar.setDrawableRightBottomResource(follower.getRole().getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
		}

		// The same avatar_size_normal pixel size is used for width and height. Glide then shows
		// the placeholder while loading and crops the image to a circle.
		String imgUrl = BaseUtils.transformImageUrlWithSize(follower.getRole().getImgPath(),
				activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
				activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));

		Glide.with(activity)
				.load(imgUrl)
				.placeholder(R.drawable.placeholder_avatar144)
				.bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(holder.avatar);
		
		return convertView;
	}
}
