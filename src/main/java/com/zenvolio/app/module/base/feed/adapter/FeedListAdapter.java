/*
 * Turns a list of MyFeed items into list rows, choosing one of 17 row layouts per item, caching a
 * FeedViewHolder in each view's tag and binding the header, text, pictures, video, news card or
 * ad. Clicks on row widgets go to onClick, which finds the item from the position stored in the
 * tag and keeps it in currentFeed, the shared field that the comment, menu, cheer and ad-praise
 * paths read. Cheers and ad praises change the model before their request is sent. On failure, the
 * listeners call undoPraise or unpraiseAd, which use the feed remembered in cheerFeed or
 * adPraiseFeed when the request was sent.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.chat.callback.ClickableSpanTouchListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CardActionHandler;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.bean.FeedContentAd;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.module.base.feed.callback.FeedListFragment;
import com.zenvolio.app.module.base.feed.view.FeedShareDialog;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.ComnPraiseParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCheerParam;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedListAdapter extends ArrayAdapter<MyFeed> implements View.OnClickListener {

	private LayoutInflater inflater;
	/**
	 * Comes from casting the constructor's context, so the context must be a BaseActivity or
	 * construction throws ClassCastException.
	 */
	BaseActivity activity;
	FeedListFragment fragment;
	/**
	 * The item of the last clicked row, set first thing in onClick; undoPraise and unpraiseAd swap
	 * it out for a moment and then restore it.
	 */
	MyFeed currentFeed;
	private Gson gson = JsonUtils.gson;
	/**
	 * These three are set only when the host is a FeedListActivity; otherwise they keep their
	 * defaults (0, 0, null) when they are passed to TextFormatter.
	 */
	private long interestId;
	private int interestType;
	private String sourceTag;
	/**
	 * Picks which share-menu rule onClick applies when deciding between the delete and report
	 * options.
	 */
	int feedListType;
	/**
	 * Package-visible so CheerErrorListener can clear it; while true, sendCheer ignores further
	 * taps.
	 */
	boolean cheerInProgress;
	/**
	 * Set by sendAdPraise; while true, more ad-praise taps are ignored.
	 */
	boolean adPraiseInProgress;
	/**
	 * The feed whose cheer request is pending. undoPraise rolls back this one even if currentFeed
	 * has since moved to another row.
	 */
	private MyFeed cheerFeed;
	/**
	 * The feed whose ad-praise request is pending, used the same way by unpraiseAd.
	 */
	private MyFeed adPraiseFeed;
	/**
	 * Together with feedListType 2, lets the user delete any feed from the share menu, not only
	 * their own.
	 */
	private boolean ownerMode;
	/**
	 * One instance of each is shared by every row's liked-by avatars; they tell the slots apart by
	 * the view tag.
	 */
	private View.OnClickListener roleClickListener = new RoleProfileClickListener(this);
	private View.OnClickListener moreRolesClickListener = new LikeListClickListener(this);

	public FeedListAdapter(FeedListFragment fragment, Context context,
			int textViewResourceId, List<MyFeed> listPersonalFeed) {
		super(context, textViewResourceId, listPersonalFeed);
		this.activity = (BaseActivity) context;
		this.inflater = activity.getLayoutInflater();
		this.fragment = fragment;
		// The club id, role and logo come from the host screen and are passed to every
		// TextFormatter call that renders feed text.
		if (context instanceof FeedListActivity) {
			interestId = ((FeedListActivity) context).getClubId();
			interestType = ((FeedListActivity) context).getClubRole();
			sourceTag = ((FeedListActivity) context).getClubLogo();
		}
		
	}
	
	/**
	 * Maps a feed's content to a row view type. Feed type 1 gives 1 (text), 3 gives 2 (video), 8
	 * gives 14 (news card), and 9 gives 15 or 16 depending on ad type 1 or 2. Picture feeds (type
	 * 2) are sized by getPictureLayoutType. Any other feed type, a picture feed with no images, or
	 * another ad type leaves 0, which is drawn as an empty View.
	 */
	public static int getFeedViewType(MyFeed feed) {
		int viewType = 0;
		switch (feed.getFeedType()) {
		case 1:
			viewType = 1;
			break;
		case 2:
			FeedContentImage feedContentImage = feed.getFeedContentImage();
			if (feedContentImage != null && feedContentImage.getImages() != null
					&& feedContentImage.getImages().length > 0) {
				viewType = getPictureLayoutType(feedContentImage.getImages());
			}
			break;
		case 3:
			viewType = 2;
			break;
		case 8:
			viewType = 14;
			break;
		case 9:
			FeedContentAd feedContentAd = feed.getFeedContentAd();
			if (feedContentAd.getAdType() == 1) {
				viewType = 15;
			} else if (feedContentAd.getAdType() == 2) {
				viewType = 16;
			}
			break;
		}
		return viewType;
	}
	
	public void setFeedListType(int feedListType) {
		this.feedListType = feedListType;
	}
	
	public void setOwnerMode(boolean ownerMode) {
		this.ownerMode = ownerMode;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the type stored on the item, not one computed here; it must lie in 0..16 to
		// match getViewTypeCount.
		return getItem(position).getViewType();
	}

	/**
	 * One image gives 3 and six give 13 whatever their shape. For 2 to 5 images the layout depends
	 * on the first image's width/height ratio; more than six images give 0.
	 */
	private static int getPictureLayoutType(String[] pictureUrls) {
		int viewType;
		if (pictureUrls.length == 1) {
			viewType = 3; // 1张图
		} else if (pictureUrls.length == 6) {
			viewType = 13; // 固定6张图
		} else {
			// 图片长宽比例
			float wdivh;
			// A null size (ratio unknown) is treated as square, ratio 1.
			int[] size = BaseUtils.getWidthHeightFromPath(pictureUrls[0]);
			if (size != null) {
				wdivh = (float) size[0] / (float) size[1];
			} else {
				wdivh = 1;
			}
			switch (pictureUrls.length) {
			case 2:
				if (wdivh >= 1) {
					viewType = 4; // 横
				} else {
					viewType = 5; // 竖
				}
				break;
			case 3:
				if (wdivh >= 1) {
					viewType = 6; // 横
				} else {
					viewType = 7; // 竖
				}
				break;
			case 4:
				// Four images use three bands instead of the landscape/portrait split. For
				// example, 1200x800 (1.5) gives 8, 600x800 (0.75) gives 9 and 1000x1000 (1.0)
				// gives 10.
				if (wdivh >= 1.25) {
					viewType = 8; // 超宽
				} else if (wdivh <= 0.84) {
					viewType = 9; // 超窄
				} else {
					viewType = 10; // 正方形
				}
				break;
			case 5:
				if (wdivh >= 1) {
					viewType = 11; // 横
				} else {
					viewType = 12; // 竖
				}
				break;
			default:
				viewType = 0;
				break;
			}
		}
		return viewType;
	}
	
	/**
	 * The holder lives in the view's tag and is built only once per view. Android's list only
	 * passes back views of the same item view type, so a cached holder always matches viewType.
	 */
	private FeedViewHolder getViewHolder(int viewType, View convertView) {
		FeedViewHolder holder = (FeedViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new FeedViewHolder(this, viewType, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	/**
	 * The ImageView's tag must be a "width,height" string such as "100,100", which becomes
	 * transformImageUrl(url, 100f, 100f). A missing tag or a tag without a comma throws.
	 */
	private static String resizeImageUrl(ImageView imageView,
			String pictureUrl) {
		String tagSize = (String) imageView.getTag();
		String[] sizes = tagSize.split(",");
		return BaseUtils.transformImageUrl(pictureUrl,
				Float.parseFloat(sizes[0]), Float.parseFloat(sizes[1]));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);

		// 获取ViewHolder
		View view = convertView;
		// Inflates only when nothing is recycled; a recycled view already has the right layout for
		// this view type.
		if (view == null) {
			switch (viewType) {
			case 0:
				// Type 0 gets a bare View with no holder fields, so nothing below may bind content
				// to it.
				view = new View(activity);
				break;
			case 1:// 文本feed
				view = inflater.inflate(R.layout.feed_list_item_text, null);
				break;
			case 2:// 视频feed
				view = inflater.inflate(R.layout.feed_list_item_video, null);
				break;
			case 3:// 图片feed 横
				view = inflater.inflate(R.layout.feed_list_item_picture1, null);
				break;
			case 4:// 图片feed 2张 横
				view = inflater.inflate(R.layout.feed_list_item_picture2_type1,
						null);
				break;
			case 5:// 图片feed 2张 竖
				view = inflater.inflate(R.layout.feed_list_item_picture2_type2,
						null);
				break;
			case 6:// 图片feed 3张 横 左边一张大的，右边两张小的，右边两张小的上下排列
				view = inflater.inflate(R.layout.feed_list_item_picture3_type1,
						null);
				break;
			case 7:// 图片feed 3张 竖 左边一张大的，右边两张小的，右边两张小的上下排列
				view = inflater.inflate(R.layout.feed_list_item_picture3_type2,
						null);
				break;
			case 8:// 图片feed 4张 超宽
				view = inflater.inflate(R.layout.feed_list_item_picture4_type1,
						null);
				break;
			case 9:// 图片feed 4张 超窄
				view = inflater.inflate(R.layout.feed_list_item_picture4_type2,
						null);
				break;
			case 10:// 图片feed 4张 比例正常
				view = inflater.inflate(R.layout.feed_list_item_picture4_type3,
						null);
				break;
			case 11:// 图片feed 5张 横 左边2张，上下排列,中间 2张，上下排列，右边一张大的
				view = inflater.inflate(R.layout.feed_list_item_picture5_type1,
						null);
				break;
			case 12:// 图片feed 5张 竖 上面2张，左右排列,底部3张，左右排列
				view = inflater.inflate(R.layout.feed_list_item_picture5_type2,
						null);
				break;
			case 13:// 图片feed 6张 竖
				view = inflater.inflate(R.layout.feed_list_item_picture6, null);
				break;
			case 14:// 新闻feed
				view = inflater.inflate(R.layout.feed_list_item_cards, null);
				break;
			case 15:// 广告feed
				view = inflater.inflate(R.layout.feed_list_item_ad1, null);
				break;
			case 16:// 广告feed
				view = inflater.inflate(R.layout.feed_list_item_ad2, null);
				break;
			}
			// Set only on new views; recycled views keep the white background they already have.
			view.setBackgroundColor(activity.getResources().getColor(R.color.white));
		}
		FeedViewHolder holder = getViewHolder(viewType, view);

		MyFeed feed = getItem(position);
		// 是否显示分割线
		if (holder.dividerView != null) {
			// The last row hides its divider and all other rows show it. Both branches are needed
			// because recycled views keep their previous visibility.
			if (position == this.getCount() - 1) {
				holder.dividerView.setVisibility(View.GONE);
			} else {
				holder.dividerView.setVisibility(View.VISIBLE);
			}
		}

		// Blank rows (0) and the two ad rows (15, 16) get no sender header, likes or comment
		// counts.
		if (shouldBindContent(viewType)) {
			bindFeedHeader(holder, feed, position);
		}

		switch (viewType) {
		case 1:
			Spanned spanned = TextFormatter.formatText(feed.getFeedContentText().getText(), activity, interestId, interestType, sourceTag);
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(spanned);
			holder.textView
					.setOnTouchListener(new ClickableSpanTouchListener());
			break;
		case 2:
			bindVideoFeed(holder, feed);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			bindPictureFeed(viewType, holder, feed);
			break;
		case 14:
			bindCardFeed(holder, feed);
			break;
		case 15:
			bindAdBanner(holder, feed);
			break;
		case 16:
			bindAdFeed(holder, feed, position);
			break;
		}
		return view;
	}

	boolean shouldBindContent(int viewType) {
		if (viewType == 0 || viewType == 15 || viewType == 16)
			return false;
		return true;
	}

	/**
	 * Fills the shared part of a normal row: liked-by avatars, sender avatar and name, time,
	 * location, like/comment counts and action listeners.
	 */
	private void bindFeedHeader(FeedViewHolder holder, MyFeed feed, int position) {
		// 设置点赞用户列表
		if (holder != null && feed != null) {
			bindRoles(holder.diggListLayout, feed);
			String avatarUrl = BaseUtils.transformImageUrlWithSize(
					feed.getSenderImg(),
					getContext().getResources().getDimensionPixelSize(
							R.dimen.avatar_size_medium),
					getContext().getResources().getDimensionPixelSize(
							R.dimen.avatar_size_medium));
			holder.avatarImage
					.setDrawableRightBottomResource(feed.getSenderSex() == 1 ? R.drawable.user_man
							: R.drawable.user_woman);
			Glide.with(fragment)
					.load(avatarUrl)
					.placeholder(R.drawable.placeholder_avatar126)
					.bitmapTransform(new CircleCrop(fragment.getActivity())).into(holder.avatarImage);

			// Screens 480 px wide or less get a narrower name limit.
			if (ScreenUtil.getScreenWidth() <= 480) {
				holder.nameText.setMaxWidth(activity.getResources()
						.getDimensionPixelSize(R.dimen.feed_name_width_small));
			} else {
				holder.nameText.setMaxWidth(activity.getResources()
						.getDimensionPixelSize(R.dimen.feed_name_width_large));
			}
			holder.nameText.setText(feed.getSenderName());
			if (TextUtils.isEmpty(feed.getSenderLabel())) {
				holder.levelText.setVisibility(View.GONE);
			} else {
				holder.levelText.setVisibility(View.VISIBLE);
				holder.levelText.setText(feed.getSenderLabel());
			}

			holder.timeText.setText(DateUtil.formatTimeAgo(feed.getFeedTime()));

			// 地址
			Location location = null;
			// The location is a JSON string parsed into Location; with no string the location line
			// is hidden.
			if (feed.getLocation() != null) {
				location = gson.fromJson(feed.getLocation(), Location.class);
			}
			if (location != null) {
				holder.locationText.setText(location.address);
				holder.locationText.setVisibility(View.VISIBLE);
			} else {
				holder.locationText.setVisibility(View.GONE);
			}
			
			holder.diggText.setSelected(feed.isPraiseByMe());
			// A zero count shows the word "like" in place of a number; comments below do the same
			// with "comment".
			if (feed.getPraiseNum() > 0) {
				holder.diggText.setText(feed.getPraiseNum() + "");
			} else {
				holder.diggText.setText("喜欢");
			}

			if (feed.getRelpyNum() > 0) {
				holder.commentText.setText(feed.getRelpyNum() + "");
			} else {
				holder.commentText.setText("评论");
			}

			// Each action view stores the row position so the shared onClick can find the item
			// with getItem.
			holder.diggText.setTag(position);
			holder.commentText.setTag(position);
			holder.repostText.setTag(position);
			holder.shareImage.setTag(position);
			holder.avatarImage.setTag(position);
			holder.resendText.setTag(position);
			holder.sendFailView.setTag(position);
			holder.deleteText.setTag(position);
			holder.diggText.setOnClickListener(this);
			holder.commentText.setOnClickListener(this);
			holder.shareImage.setOnClickListener(this);
			holder.avatarImage.setOnClickListener(this);
			holder.resendText.setOnClickListener(this);
			holder.deleteText.setOnClickListener(this);
			// Repost gets its own listener holding the feed itself instead of reading a position
			// tag.
			holder.repostText.setOnClickListener(new RepostClickListener(this, feed));
			// A feed that failed to send swaps the share button for the failure view.
			if (feed.isSendingFailure()) {
				holder.shareImage.setVisibility(View.GONE);
				holder.sendFailView.setVisibility(View.VISIBLE);
			} else {
				holder.shareImage.setVisibility(View.VISIBLE);
				holder.sendFailView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Child 0 of the layout is not an avatar slot; children 1..n are, so there are childCount - 1
	 * slots.
	 */
	private void bindRoles(LinearLayout diggListLayout, MyFeed feed) {
		List<UserRole> roles = feed.getRoles();
		if (roles != null && roles.size() > 0) {
			diggListLayout.setVisibility(View.VISIBLE);
			int maxRoleCount = diggListLayout.getChildCount() - 1;
			for (int i = 0; i < maxRoleCount; i++) {
				ImageView avatarImageView = (ImageView) diggListLayout.getChildAt(i + 1);
				if (i < roles.size()) {
					avatarImageView.setVisibility(View.VISIBLE);
					// The last slot turns into a "more" button only when there are more likes than
					// slots and roles is long enough to reach it. For example, 6 children give 5
					// slots; with 7 roles and 12 likes, slots 0-3 show avatars and slot 4 shows
					// the more icon.
					if (i == diggListLayout.getChildCount() - 2
							&& feed.getPraiseNum() > maxRoleCount) {
						// The "more" slot is tagged with the feed id. Avatar slots are tagged with
						// the role id, which RoleProfileClickListener reads as a Long.
						avatarImageView.setTag(feed.getFeedId());
						avatarImageView.setOnClickListener(moreRolesClickListener);
						avatarImageView.setImageResource(R.drawable.shopping_found_details_more_normal);
					} else {
						UserRole role = roles.get(i);
						avatarImageView.setTag(role.getId());
						avatarImageView.setOnClickListener(roleClickListener);
						Glide.with((Activity) activity)
								.load(BaseUtils.transformImageUrl(role.getImgPath(), 30.34f, 30.34f))
								.placeholder(R.drawable.placeholder_avatar108)
								.bitmapTransform(new CircleCrop(activity)).into(
										avatarImageView);
					}
				} else {
					// INVISIBLE, not GONE, so the slots that are shown keep their spacing.
					avatarImageView.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			// With no likes the whole strip is hidden.
			diggListLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A wide ad banner with only an image, and only when the ad has an image URL.
	 */
	private void bindAdBanner(FeedViewHolder holder, MyFeed feed) {
		if (!TextUtils.isEmpty(feed.getFeedContentAd().getImg())) {
			Glide.with(fragment)
					.load(feed.getFeedContentAd().getImg())
					.placeholder(R.color.default_img)
					.centerCrop().into(holder.pictureImage);
		}
	}
	
	/**
	 * An ad row with image, title and its own praise count; that count uses tvDiggNumber, so
	 * onClick sends it to sendAdPraise rather than sendCheer.
	 */
	private void bindAdFeed(FeedViewHolder holder, MyFeed feed, int position) {
		if (!TextUtils.isEmpty(feed.getFeedContentAd().getImg())) {
			Glide.with(fragment)
					.load(feed.getFeedContentAd().getImg())
					.placeholder(R.color.default_img)
					.centerCrop().into(holder.pictureImage);
		}
		
		holder.textView.setText(feed.getFeedContentAd().getTitle());
		
		if (feed.getFeedContentAd().getPraiseNum() > 0) {
 			holder.diggNumberText.setText(feed.getFeedContentAd().getPraiseNum() + "");
 		} else {
 			holder.diggNumberText.setText("喜欢");
 		}
		holder.diggNumberText.setSelected(feed.getFeedContentAd().getIsPraise());
		holder.diggNumberText.setTag(position);
		holder.diggNumberText.setOnClickListener(this);
		
	}

	/**
	 * The cases fall through on purpose: each layout starts at its highest image index and falls
	 * down to index 0. For example, view type 11 loads indexes 4, 3, 2 and 1, then sets the text
	 * and loads index 0. The image array must be at least as long as the layout's slot count,
	 * which holds when the type came from getPictureLayoutType.
	 */
	private void bindPictureFeed(int viewType, FeedViewHolder holder, MyFeed feed) {
		switch (viewType) {
		case 13:// 图片feed 6张 竖
			loadPicture(holder, feed.getFeedContentImage().getImages(), 5, true);
		case 11:// 图片feed 5张 横 左边2张，上下排列,中间 2张，上下排列，右边一张大的
		case 12:// 图片feed 5张 竖 上面2张，左右排列,底部3张，左右排列
			loadPicture(holder, feed.getFeedContentImage().getImages(), 4, true);
		case 8:// 图片feed 4张 超宽
		case 9:// 图片feed 4张 超窄
		case 10:// 图片feed 4张 比例正常
			loadPicture(holder, feed.getFeedContentImage().getImages(), 3, true);
		case 6:// 图片feed 3张 横 左边一张大的，右边两张小的 上下排列
		case 7:// 图片feed 3张 竖 左边一张大的，右边两张小的 上下排列
			loadPicture(holder, feed.getFeedContentImage().getImages(), 2, true);
		case 4:// 图片feed 2张 横
		case 5:// 图片feed 2张 竖
			loadPicture(holder, feed.getFeedContentImage().getImages(), 1, true);
		case 3:// 图片feed 横
			// Clearing the text as well as hiding it keeps a recycled row from showing the
			// previous feed's caption.
			if (feed.getFeedContentImage() != null
					&& !TextUtils.isEmpty(feed.getFeedContentImage().getText())) {
				holder.textView.setText(TextFormatter.formatText(feed
						.getFeedContentImage().getText(), activity, interestId, interestType, sourceTag));
				holder.textView
						.setOnTouchListener(new ClickableSpanTouchListener());
				holder.textView.setVisibility(View.VISIBLE);
			} else {
				holder.textView.setVisibility(View.GONE);
				holder.textView.setText("");
			}
			loadPicture(holder, feed.getFeedContentImage().getImages(), 0, true);
			break;
		}
	}
	
	/**
	 * pos picks both the picture and the ImageView slot (0 = pictureImage ... 5 = picture6Image).
	 */
	private void loadPicture(FeedViewHolder holder, String[] pictures,
			int pos, boolean bindClick) {
		ImageView[] imageViews = new ImageView[] { holder.pictureImage,
				holder.picture2Image, holder.picture3Image,
				holder.picture4Image, holder.picture5Image,
				holder.picture6Image };
		if (pictures[pos].startsWith("http")) {
			String cropedOrImgUrl = resizeImageUrl(imageViews[pos], pictures[pos]);
			Glide.with(fragment)
					.load(cropedOrImgUrl)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.color.default_img).centerCrop().into(imageViews[pos]);
		} else {
			Glide.with(fragment)
					.load("file://" + pictures[pos])
					.placeholder(R.color.default_img).centerCrop().into(imageViews[pos]);
		}
		if (bindClick) {
			bindPreviewClick(imageViews, pos, pictures);
		}
	}
	
	/**
	 * Builds the arrays the preview screen gets for the whole set, not just the tapped image.
	 */
	private void bindPreviewClick(ImageView[] imageViews, int pos,
			String[] pictures) {
		// Resized URL for each remote picture; entries for local files stay null.
		String[] resize = new String[pictures.length];
		String[] image = pictures.clone();
		for (int i = 0; i < pictures.length; i++) {
			if (pictures[i].startsWith("http")) {
				// Each slot i must have its own size tag, since every picture is resized against
				// its own ImageView.
				resize[i] = resizeImageUrl(imageViews[i], pictures[i]);
			} else {
				image[i] = "file://" + pictures[i];
			}
		}
		imageViews[pos].setOnClickListener(new ImageClickListener(this, resize, image, pos));
	}
	
	/**
	 * Binds the caption and thumbnail; tapping the thumbnail opens the video through
	 * VideoClickListener.
	 */
	private void bindVideoFeed(FeedViewHolder holder, MyFeed feed) {
		if (!TextUtils.isEmpty(feed.getFeedContentVideo().getText())) {
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(TextFormatter.formatText(feed
					.getFeedContentVideo().getText(), activity, interestId, interestType, sourceTag));
			holder.textView
					.setOnTouchListener(new ClickableSpanTouchListener());
		} else {
			holder.textView.setVisibility(View.GONE);
		}

		// Remote thumbnails are resized to 333x158 and disk-cached; otherwise the value is loaded
		// as a local File.
		if (feed.getFeedContentVideo().getVideoImage().startsWith("http")) {
			String cropedOrImgUrl = BaseUtils.transformImageUrl(feed
					.getFeedContentVideo().getVideoImage(), 333, 158);
			Glide.with(fragment)
					.load(cropedOrImgUrl)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.color.default_img)
					.centerCrop().into(holder.pictureImage);
		} else {
			Glide.with(fragment)
					.load(new File(feed.getFeedContentVideo().getVideoImage()))
					.placeholder(R.color.default_img).centerCrop()
					.into(holder.pictureImage);
		}
		holder.pictureImage.setOnClickListener(new VideoClickListener(this, feed));
	}
	
	private void bindCardFeed(FeedViewHolder holder, MyFeed feed) {

		String centerCrop = BaseUtils.transformImageUrl(feed
				.getFeedContentCard().getImage(), 96.67f, 96.67f);
		// If the transformed URL is empty, the placeholder color is loaded on purpose, so the
		// image left from a recycled row is replaced.
		if (!TextUtils.isEmpty(centerCrop)) {
			Glide.with(fragment)
					.load(centerCrop)
					.placeholder(R.color.default_img)
					.centerCrop().into(holder.pictureImage);
		} else {
			Glide.with(fragment).load(R.color.default_img)
					.placeholder(R.color.default_img).centerCrop()
					.into(holder.pictureImage);
		}

		if (TextUtils.isEmpty(feed.getFeedContentCard().getText())) {
			holder.textView.setVisibility(View.GONE);
		} else {
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(TextFormatter.formatText(feed
					.getFeedContentCard().getText(), activity, interestId, interestType, sourceTag));
			holder.textView
					.setOnTouchListener(new ClickableSpanTouchListener());
		}
		holder.titleText.setText(feed.getFeedContentCard().getTitle());

		holder.contentText.setText(feed.getFeedContentCard().getDescr());

		// The whole news block is the tap target, handled by FeedClickListener for this feed.
		holder.newsContentLayout
				.setOnClickListener(new FeedClickListener(this, feed));
	}
	
	/**
	 * Covers view types 0 through 16 as used in getView.
	 */
	@Override
	public int getViewTypeCount() {
		return 17;
	}
	
	private void openComments() {
		fragment.openFeedDetail(currentFeed, true);
	}
	
	/**
	 * Package-visible for the listeners; it acts on currentFeed, so it must run after onClick has
	 * set it.
	 */
	final void showFeedMenu() {
		FeedShareDialog.getInstance().show(fragment, activity, currentFeed, feedListType, ownerMode);
	}
	
	/**
	 * Asks before deleting; the confirm button hands the feed to DeleteFeedClickListener.
	 */
	private void showDeleteConfirm(final MyFeed feed) {
		TextButtonsDialog dialog = new TextButtonsDialog();
		dialog.show(activity)
				.setTitle("删除此动态？")
				.addButton("取消", new DialogDismissClickListener(this, dialog))
				.addButton("确定", new DeleteFeedClickListener(this, dialog, feed));
	}
	
	/**
	 * Updates the model at once (flag, count + 1, current role added to the front of the liked-by
	 * list) before the server answers.
	 */
	private void praise() {
		currentFeed.setPraiseByMe(true);
		currentFeed.setPraiseNum(currentFeed.getPraiseNum() + 1);
		updatePraiseRoles(true);
		notifyDataSetChanged();
	}

	/**
	 * updatePraiseRoles works on currentFeed, so currentFeed is pointed at cheerFeed for the
	 * rollback and restored after. For example, the user cheers feed A and then taps comment on
	 * feed B; when A's cheer fails, A's count goes down and currentFeed is back to B.
	 */
	final void undoPraise() {
		MyFeed clickedFeed = currentFeed;
		currentFeed = cheerFeed;
		currentFeed.setPraiseByMe(false);
		currentFeed.setPraiseNum(currentFeed.getPraiseNum() - 1);
		updatePraiseRoles(false);
		currentFeed = clickedFeed;
		notifyDataSetChanged();
	}
	
	/**
	 * Matches roles against the user's current role for the activity's interest. Praising adds
	 * that role at index 0 if it is absent; unpraising removes the first match. A null list is
	 * replaced with an empty one first.
	 */
	private void updatePraiseRoles(boolean praise) {
		if (currentFeed.getRoles() == null) {
			currentFeed.setRoles(new ArrayList<UserRole>());
		}
		boolean alreadyInList = false;
		Iterator<UserRole> roleItr = currentFeed.getRoles().iterator();
		while (roleItr.hasNext()) {
			if (roleItr.next().getId() == AppApplication.getCurrentUserRole(activity.getInterestId()).getId()) {
				alreadyInList = true;
				if (!praise) {
					roleItr.remove();
				}
				break;
			}
		}
		if (!alreadyInList && praise) {
			currentFeed.getRoles().add(0, AppApplication.getCurrentUserRole(activity.getInterestId()));
		}
	}
	
	/**
	 * Does nothing if the ad is missing or already praised, so the count cannot go up twice.
	 */
	private void praiseAd() {
		if (currentFeed.getFeedContentAd() != null
				&& !currentFeed.getFeedContentAd().getIsPraise()) {
			currentFeed.getFeedContentAd().setIsPraise(true);
			currentFeed.getFeedContentAd().setPraiseNum(
					currentFeed.getFeedContentAd().getPraiseNum() + 1);
			notifyDataSetChanged();
		}
	}

	/**
	 * Swaps currentFeed the same way as undoPraise; the count goes down only if the ad is still
	 * marked as praised.
	 */
	final void unpraiseAd() {
		MyFeed clickedFeed = currentFeed;
		currentFeed = adPraiseFeed;
		if (currentFeed.getFeedContentAd() != null
				&& currentFeed.getFeedContentAd().getIsPraise()) {
			currentFeed.getFeedContentAd().setIsPraise(false);
			currentFeed.getFeedContentAd().setPraiseNum(
					currentFeed.getFeedContentAd().getPraiseNum() - 1);
			notifyDataSetChanged();
		}
		currentFeed = clickedFeed;
	}
	
	/**
	 * Copies the card fields into a CommonCard so CardActionHandler can run the card's click
	 * action.
	 */
	final void openCard(MyFeed feed) {
		CommonCard commonCard = new CommonCard();
		commonCard.setCardType(feed.getFeedContentCard().getType());
		commonCard.setCardTitle(feed.getFeedContentCard().getTitle());
		commonCard.setCardDescr(feed.getFeedContentCard().getDescr());
		commonCard.setCardImage(feed.getFeedContentCard().getImage());
		commonCard.setCardClick(feed.getFeedContentCard().getClick());
		CardActionHandler.handleCardClick(activity, commonCard);
	}
	
	/**
	 * Sends at most one ad praise at a time and only for an ad not yet praised; the model is
	 * updated before the request is sent.
	 */
	private void sendAdPraise() {
		if (!adPraiseInProgress) {
			if (currentFeed.getFeedContentAd() != null
					&& !currentFeed.getFeedContentAd().getIsPraise()) {
				adPraiseInProgress = true;
				adPraiseFeed = currentFeed;
				praiseAd();
				ComnPraiseParam param = new ComnPraiseParam(AppApplication.getAccessToken());
				param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
				param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
				// The key point is "ad_" plus the feed id, for example feed 42 gives "ad_42".
				param.setApiKeyPoint("ad_" + currentFeed.getFeedId());
				
				ApiRequest request = new ApiRequest<>(param, new FeedResponseListener(this, activity),
						new FeedErrorListener(this, activity));
				activity.sendRequest(request, false);
			}
		}
	}
	
	/**
	 * Skips feeds already praised by the user and any tap while a cheer is pending.
	 */
	private void sendCheer() {
		if (!currentFeed.isPraiseByMe() && !cheerInProgress) {
			cheerInProgress = true;
			// Remembered before praise() so CheerErrorListener can roll back this feed even after
			// currentFeed changes.
			cheerFeed = currentFeed;
			praise();
			FeedsCheerParam param = new FeedsCheerParam(AppApplication.getAccessToken());
			param.setApiFeedId(currentFeed.getFeedId());
			
			ApiRequest request = new ApiRequest<>(param, new CheerResponseListener(this, activity),
					new CheerErrorListener(this, activity));
			activity.sendRequest(request, false);
		}
	}

	/**
	 * The view's tag must be an Integer position; only the views tagged in bindFeedHeader and
	 * bindAdFeed use this listener.
	 */
	@Override
	public void onClick(View v) {
		currentFeed = getItem((Integer) v.getTag());

		// Resend and delete are handled before the local-feed check, so they also work for feeds
		// that have not reached the server.
		if (v.getId() == R.id.tvReSend) {
			fragment.sendFeed(currentFeed);
			return;
		}
		if (v.getId() == R.id.tvDelete) {
			showDeleteConfirm(currentFeed);
			return;
		}
		// For local feeds every other action only shows a toast: "please resend" if sending
		// failed, otherwise "posting in progress".
		if (currentFeed.isLocalFeed()) {
			if (currentFeed.isSendingFailure()) {
				BaseUtils.showToastShort(activity, "请重发");
			} else {
				BaseUtils.showToastShort(activity, "动态发送中");
			}
		}
		else {
			switch (v.getId()) {
			case R.id.ivAvatar:
				BaseUtils.startPersonalProfile(activity, currentFeed.getSenderId());
				break;
			case R.id.tvDigg:
				sendCheer();
				break;
			case R.id.tvDiggNumber:
				sendAdPraise();
				break;
			case R.id.tvComment:
				openComments();
				break;
			case R.id.ivShare:
				// Own-feed rule for the menu. List types 0, 2, 3 and 4 allow it when the sender is
				// the user's current role, or in owner mode on list type 2; type 1 allows only the
				// sender; any other type never does.
				boolean self;
				switch (feedListType) {
				case 0:
				case 2:
				case 3:
				case 4:
					self = currentFeed.getSenderId() == AppApplication.getCurrentUserRole(activity.getInterestId()).getId()
							|| (ownerMode && feedListType == 2);
					break;
				case 1:
					self = currentFeed.getSenderId() == AppApplication.getCurrentUserRole(activity.getInterestId()).getId();
					break;
				default:
					self = false;
					break;
				}
				// Own feeds get a "delete" item; all other feeds get a "report" item.
				ListDialog listDialog = new ListDialog().show(activity);
				if (self) {
					listDialog.addItem("删除", new FeedOptionClickListener(this, listDialog));
				} else {
					listDialog.addItem("举报", new ReportClickListener(this, listDialog));
				}
				break;
			}
		}
	}

}
