/*
 * Fills a ListView with meeting cards from a MateInfo list, reusing the MateViewHolder stored in
 * each row view's tag. Every bind attaches new click listeners that hold this adapter and the
 * row's item, and they reach back into the activity, presenter and animator fields here. Praising
 * goes from PraiseClickListener to praise, then to a request whose PraiseResponseListener updates
 * the item and rebinds the list. setData supplies the list; until it is called, getCount returns
 * 0.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsMeetFragment;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.ComnPraiseParam;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MateInfoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Fragment used as Glide's lifecycle owner; its activity's interest id also picks the current
	 * user role when praising.
	 */
	OutdoorsMeetFragment presenter;
	private List<MateInfo> meetings;
	/**
	 * Scratch list shared by every getView call and cleared at the start of each bind.
	 */
	private List<String> tags;
	TopBarActivity activity;
	/**
	 * Created on first use by FollowCallback and reused for later follow animations.
	 */
	FlyAnimator flyAnimation;

	public MateInfoAdapter(TopBarActivity activity, OutdoorsMeetFragment presenter) {
		this.presenter = presenter;
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		tags = new ArrayList<>();
	}

	/**
	 * Sends a praise as the current user role for the presenter's interest. The key point is
	 * "mate_" plus the item id, so id 42 gives "mate_42".
	 */
	void praise(final MateInfo info) {
		ComnPraiseParam param = new ComnPraiseParam(AppApplication.getAccessToken());
		param.setApiIid(AppApplication.getCurrentUserRole(presenter.activity.getInterestId()).getInterestId());
		param.setApiRid(AppApplication.getCurrentUserRole(presenter.activity.getInterestId()).getId());
		param.setApiKeyPoint("mate_" + info.getId());
		activity.sendRequest(new ApiRequest<>(param, new PraiseResponseListener(this, activity, info),
			new MyResponseErrorListener(activity)));
	}

	/**
	 * Builds a share card of type 10 from the title, poster and formatted start time. It adds a
	 * JSON string of the id, leader and address as the card's click data, then shows the card in
	 * the share dialog. The context must be a BaseActivity because it is cast to one. A JSON error
	 * is printed, and the card still goes out with the fields put before the error.
	 */
	public static void shareMeeting(MateInfo meetingInfo, Context context) {
		CommonCard card = new CommonCard();
		card.setCardType(10);
		card.setCardTitle(meetingInfo.getTitle());

		card.setCardDescr("开始时间: " + CalendarUtil.formatDateTime(BaseUtils.nonNullNumber(meetingInfo.getStartTime()).longValue()));
		card.setCardImage(meetingInfo.getPoster());
		JSONObject json = new JSONObject();
		try {
			json.put("id", meetingInfo.getId());
			json.put("leaderRid", meetingInfo.getLeaderRid());
			json.put("name", meetingInfo.getLeaderName());
			json.put("leaderImgUrl", meetingInfo.getLeaderHead());
			json.put("time", CalendarUtil.formatDateTime(BaseUtils.nonNullNumber(meetingInfo.getStartTime()).longValue()));
			json.put("address", meetingInfo.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		card.setCardClick(json.toString());
		CardShareDialog.getInstance().showWithFlag((BaseActivity) context, card, true);
	}


	/**
	 * Child 0 of the layout is skipped, and children from 1 on are avatar slots. A slot is shown
	 * while its index is below the praiser count, and the last slot opens the full list instead of
	 * showing an avatar. Example: 6 children give 5 slots; 3 praisers fill slots 1 to 3 and hide
	 * slots 4 and 5, while 7 praisers fill slots 1 to 4 and slot 5 opens the list. With no
	 * praisers the layout is hidden.
	 */
	private void showPraisers(List<UserRole> praises, LinearLayout layout, String id, String keyPoint) {
		if (praises != null && praises.size() > 0) {
			layout.setVisibility(View.VISIBLE);
			for (int i = 0; i < layout.getChildCount() - 1; i++) {
				ImageView iv = (ImageView) layout.getChildAt(i + 1);
				if (i < praises.size()) {
					iv.setVisibility(View.VISIBLE);
					if (i == layout.getChildCount() - 2) {
						iv.setOnClickListener(new DiggListClickListener(this, keyPoint + "_" + id));
					} else {
						UserRole role = praises.get(i);
						iv.setTag(role.getId());
						iv.setOnClickListener(new RoleClickListener(this, role));
						Glide.with((Activity) activity)
							.load(BaseUtils.transformImageUrl(role.getImgPath(), 30.34f, 30.34f))
							.placeholder(R.drawable.placeholder_avatar108)
							.bitmapTransform(new Transformation[]{new CircleCrop(activity)})
							.into(iv);
					}
				} else {
					iv.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	public void setData(List<MateInfo> meetings) {
		this.meetings = meetings;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return meetings != null ? meetings.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return meetings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MateViewHolder holder;

		// A new row inflates its layout and builds a holder that tags itself on the view; a
		// recycled row reads that holder back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_meeting_info, parent, false);
			holder = new MateViewHolder(this, convertView);
		} else {
			holder = (MateViewHolder) convertView.getTag();
		}
		MateInfo meetingInfo = meetings.get(position);
		holder.tagView.removeAllTags();
		tags.clear();
		holder.tagView.setDeleteMode(true);
		// Tags arrive comma separated, and each one shows only the part before '#', so
		// "hiking#12,food" shows "hiking" and "food".
		if (!(TextUtils.isEmpty(meetingInfo.getTags()))) {
			String[] originalTagsArray = meetingInfo.getTags().split(",");
			if (originalTagsArray.length > 0) {
				Collections.addAll(tags, originalTagsArray);
			}
		}
		if (tags.size() > 0) {
			holder.tagLayout.setVisibility(View.VISIBLE);
			// One colour is picked per tag, indexed in tag order.
			final int[] colors = InterestTagHelper.pickColors(tags.size());
			for (int i = 0; i < tags.size(); i++) {
				holder.tagView.addTag(InterestTagHelper.createTag(tags.get(i).split("#")[0], colors[i], activity));
			}
		} else {
			holder.tagLayout.setVisibility(View.GONE);
		}
		holder.titleView.setText(meetingInfo.getTitle());
		holder.timeView.setText(CalendarUtil.formatDateTime(BaseUtils.nonNullNumber(meetingInfo.getStartTime()).longValue()));
		holder.addressView.setText(meetingInfo.getAddress());
		holder.userNameView.setText(meetingInfo.getLeaderName());
		// The poster is requested at the screen width and half the screen width.
		Glide.with(presenter).load(BaseUtils.transformImageUrl(meetingInfo.getPoster(), ScreenUtil.getScreenWidth(), (int) (ScreenUtil.getScreenWidth()*0.5))).placeholder(R.color.default_img)
			.centerCrop()
			.into(holder.packImage);
		Glide.with(presenter).load(BaseUtils.transformImageUrl(meetingInfo.getLeaderHead(), 33f, 33f)).placeholder(R.drawable.placeholder_avatar126)
			.bitmapTransform(new Transformation[]{new CircleCrop(activity)})
			.into(holder.avatar);

		// An item already praised shows as selected with no click listener, so this row cannot
		// praise it again. The label shows the count, or a fixed word when the count is 0.
		if (!(meetingInfo.isPraise())) {
			holder.praiseButton.setSelected(false);
			holder.praiseButton.setOnClickListener(new PraiseClickListener(this, meetingInfo));
		} else {
			holder.praiseButton.setSelected(true);
			holder.praiseButton.setOnClickListener(null);
		}
		holder.praiseButton.setText(meetingInfo.getPraiseNum() == 0 ? "喜欢" : String.valueOf(meetingInfo.getPraiseNum()));
		showPraisers(meetingInfo.getPraises(), holder.praiseList, String.valueOf(meetingInfo.getId()), "mate");
		holder.repostButton.setOnClickListener(new ShareClickListener(this, meetingInfo));
		if (meetingInfo.getCommentNum() > 0) {
			holder.commentButton.setText(String.valueOf(meetingInfo.getCommentNum()));
		} else {
			holder.commentButton.setText("评论");
		}
		holder.commentButton.setOnClickListener(new CommentClickListener(this, meetingInfo));
		holder.avatar.setOnClickListener(new LeaderClickListener(this, meetingInfo));
		// The world tag appears only when the current interest id is 1000L and differs from the
		// item's interest. Without a role in that interest it becomes a follow button; with a role
		// it is a label with no click action.
		if (activity.getInterestId() == 1000L && activity.getInterestId() != meetingInfo.getIid()) {
			holder.worldTagView.setVisibility(View.VISIBLE);
			Drawable drawable;
			/*通过获取角色列表判断是否从属于兴趣圈*/
			UserRole role = AppApplication.getRoleByInterest(meetingInfo.getIid());
			if (role == null) {
				holder.worldTagView.setBackgroundResource(R.drawable.world_tag_add_bg_shape);//活动发源地
				holder.worldTagView.setText("关注‘"+meetingInfo.getIname()+"’");
				holder.worldTagView.setTextColor(activity.getResources().getColor(R.color.world_tag));
				drawable = activity.getResources().getDrawable(R.drawable.btn_add);
				// setCompoundDrawables uses the drawable's bounds as they are, so the bounds are
				// set to the intrinsic size first.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.worldTagView.setOnClickListener(new FollowClickListener(this, meetingInfo));
			} else {
				holder.worldTagView.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
				holder.worldTagView.setTextColor(activity.getResources().getColor(R.color.white));
				holder.worldTagView.setText("来自‘"+meetingInfo.getIname()+"’");
				drawable = activity.getResources().getDrawable(R.drawable.btn_source);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				holder.worldTagView.setOnClickListener(null);
			}
			holder.worldTagView.setCompoundDrawables(drawable, null, null, null);
		} else {
			holder.worldTagView.setVisibility(View.GONE);
		}
		String timeStr = DateUtil.formatRelativeDate(meetingInfo.getCreateTime());
		holder.createTimeView.setText(timeStr);
		if (TextUtils.isEmpty(meetingInfo.getLabel())){
			holder.userLabelView.setVisibility(View.GONE);
		} else {
			holder.userLabelView.setVisibility(View.VISIBLE);
			holder.userLabelView.setText(meetingInfo.getLabel());
		}
		return convertView;
	}
}
