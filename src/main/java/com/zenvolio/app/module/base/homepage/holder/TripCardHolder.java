/*
 * Card holder for a trip-style home item. bind uses only the first entry of the section's content
 * to fill a cover image, title, leader avatar and name, a browse line, the like state and count,
 * an optional interest tag and a leader label. Clicks are delegated: the avatar to
 * LeaderClickListener, the whole card to ContentActionListener, and the tag, when there is no role
 * for that interest, to FollowClickListener, whose callback reuses this holder's drawHelper. With
 * null or empty content bind changes nothing, so every view keeps its previous values.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

public class TripCardHolder extends HomeSectionHolder {
    public CircleImageView avatar;
    public TextView userName;
    public TextView noteName;
    public TextView noteInfo;
    public ImageView packImage;
    public TagListView tagList;
    public LinearLayout diggList;
    public TextView diggText;
    public TextView repostText;
    public TextView commentText;
    public TextView worldTagText;
    public LinearLayout tagLayout;
    private TextView userLabel;

    public TripCardHolder(View itemView) {
        super(itemView);
        packImage = (ImageView) itemView.findViewById(R.id.pack_img);
        noteName = (TextView) itemView.findViewById(R.id.note_name);
        noteInfo = (TextView) itemView.findViewById(R.id.note_info);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        tagList = (TagListView) itemView.findViewById(R.id.tagview);
        // The divider is hidden once at creation; bind never touches it.
        itemView.findViewById(R.id.itemDivider).setVisibility(View.GONE);
        diggList = (LinearLayout) itemView.findViewById(R.id.llDiggList);
        // The tag list is put in delete mode once, at creation.
        tagList.setDeleteMode(true);
        diggText = (TextView) itemView.findViewById(R.id.tvDigg);
        repostText = (TextView) itemView.findViewById(R.id.tvRepost);
        commentText = (TextView) itemView.findViewById(R.id.tvComment);
        worldTagText = (TextView) itemView.findViewById(R.id.tv_world_tag);
        tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        userLabel = (TextView) itemView.findViewById(R.id.tv_user_label);
    }

    /**
     * Left null until FollowResultCallback creates it on the first successful follow from this
     * card; it is then kept for later follows.
     */
    FlyAnimator drawHelper;

    public void bind(HomeAdapter itemActions, HomeTypeContent data, BaseActivity activity, DisplayMetrics dm) {
        // Only the first content item is shown; any further items are ignored.
        if (data.getContent() != null && data.getContent().size() > 0) {
            HomeItemContent content = data.getContent().get(0);
            // The cover is requested at the full screen width by 0.55 of it; e.g. 1080 px wide
            // gives 1080 by 594.
            String imageUrl = BaseUtils.transformImageUrlWithSize(
                    content.getImage(),
                    dm.widthPixels,
                    (int) (dm.widthPixels * 0.55));
            Glide.with((Activity) activity)
                    .load(imageUrl)
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(packImage);

            noteName.setText(content.getTitle());
            // The avatar URL is built for 33 by 33, and the image is cropped to a circle over an
            // avatar placeholder.
            Glide.with((Activity) activity)
                    .load(BaseUtils.transformImageUrl(
                            content.getLeaderHead(), 33f, 33f))
                    .placeholder(R.drawable.placeholder_avatar126)
                    .bitmapTransform(new CircleCrop(activity))
                    .into(avatar);
            userName.setText(content.getLeaderName());
            // A trip duration of 0 drops that part; e.g. duration 3 and 120 views reads "3  /
            // 120次浏览", while duration 0 reads "120次浏览".
            if (content.getTripDur() == 0) {
                noteInfo.setText(String.format("%d次浏览", content.getBrowseCount()));
            } else {
                noteInfo.setText(String.format("%d  /  %d次浏览",
                        content.getTripDur(), content.getBrowseCount()));
            }
            // Selected is set in both branches so a recycled card does not keep the previous
            // item's like state.
            if (content.isPraise()) {//有赞
                diggText.setSelected(true);
            } else {
                diggText.setSelected(false);
            }

            // Counts above 0 show the number; 0 or less shows a fixed label instead.
            if (content.getPraiseNum() > 0) {//有赞
                diggText.setText(String.valueOf(content.getPraiseNum()));
            } else {
                diggText.setText("喜欢");
            }
            // New listeners are made on each bind so they capture this bind's item and activity.
            avatar.setOnClickListener(new LeaderClickListener(this, activity, content));
            itemRootView.setOnClickListener(new ContentActionListener(this, activity, content));
            // The tag only appears when the activity's interest id is 1000 and the item comes from
            // a different, non-negative interest id.
            if (activity.getInterestId() == 1000) {
                worldTagText.setVisibility(View.VISIBLE);
                if (content.getIid() != activity.getInterestId() && content.getIid() >= 0) {
                    Drawable drawable;
                    // With no role for the item's interest, the tag takes the add style, text and
                    // icon and gets a FollowClickListener; with a role, it takes the added style
                    // and source icon and its click listener is removed.
                    if (AppApplication.getRoleByInterest(content.getIid()) == null) {
                        worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                        worldTagText.setText("关注‘" + content.getIname() + "’");
                        drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                        // setCompoundDrawables draws nothing without bounds, so they are set to
                        // the drawable's intrinsic size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(new FollowClickListener(this, activity, content, itemActions));
                    } else {
                        worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                        worldTagText.setText("来自‘" + content.getIname() + "’");
                        worldTagText.setOnClickListener(null);
                        drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                        drawable.setBounds(
                                0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    worldTagText.setCompoundDrawables(drawable, null, null, null);
                } else {
                    // Also hidden when the item belongs to the activity's own interest or has a
                    // negative interest id.
                    worldTagText.setVisibility(View.GONE);
                }
            } else {
                worldTagText.setVisibility(View.GONE);
            }

            // The leader label is hidden when null or empty, and shown with its text otherwise.
            if (TextUtils.isEmpty(content.getLeaderLabel())) {
                userLabel.setVisibility(View.GONE);
            } else {
                userLabel.setVisibility(View.VISIBLE);
                userLabel.setText(content.getLeaderLabel());
            }
        }
    }


}
