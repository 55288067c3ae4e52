/*
 * Binds a home-page leader item section from the first entry of its content list. It fills the
 * cover image, the circular avatar, the leader name and label, the address, start time, title and
 * relative creation time, and the praise state and count. The avatar click opens the leader's
 * profile through LeaderAvatarClickListener, and the row click goes to
 * LeaderItemActionClickListener. When the activity's interest id is 1000, a world tag shows
 * whether the item's interest is followed. For an unfollowed interest, FollowTagClickListener
 * joins it, and its callback rebinds this row and lazily creates the flyAnimator kept here.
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
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

/**
 * 打包item
 */
public class HomeLeaderItemHolder extends HomeSectionHolder {


    public ImageView packImage;
    public TextView repostText, commentText, diggText;
    public TextView titleText2;
    public TextView timeText;
    public TextView addressText;
    public TextView userName;
    public CircleImageView avatar;
    public TagListView tagView2;
    public LinearLayout tagLayout;
    public TextView worldTagText;
    private final TextView userLabelText;
    public LinearLayout diggList;
    public TextView createTimeText;
    /**
     * Stays null until FollowTagResultCallback creates it on the first successful follow from this
     * row. Later follows reuse it.
     */
    FlyAnimator flyAnimator;

    public HomeLeaderItemHolder(View view) {
        super(view);
        packImage = (ImageView) view.findViewById(R.id.pack_img);
        avatar = (CircleImageView) view.findViewById(R.id.avatar);
        userName = (TextView) view.findViewById(R.id.user_name);
        diggList = (LinearLayout) view.findViewById(R.id.llDiggList);
        titleText2 = (TextView) view.findViewById(R.id.pack_title);
        timeText = (TextView) view.findViewById(R.id.pack_time);
        addressText = (TextView) view.findViewById(R.id.pack_address);
        tagView2 = (TagListView) view.findViewById(R.id.tagview);
        tagLayout = (LinearLayout) view.findViewById(R.id.ll_tag);
        // Delete mode is set once at construction rather than on each bind.
        tagView2.setDeleteMode(true);
        // The divider is hidden once here, and bind never changes it again.
        view.findViewById(R.id.itemDivider).setVisibility(View.GONE);
        diggText = (TextView) view.findViewById(R.id.tvDigg);
        repostText = (TextView) view.findViewById(R.id.tvRepost);
        commentText = (TextView) view.findViewById(R.id.tvComment);
        worldTagText = (TextView) view.findViewById(R.id.tv_world_tag);
        createTimeText = (TextView) view.findViewById(R.id.creatTimeTv);
        userLabelText = (TextView) view.findViewById(R.id.tv_user_label);
    }

    public void bind(HomeAdapter adapter, HomeTypeContent data, final BaseActivity activity, DisplayMetrics metrics) {
        // Only the first entry is shown. Null or empty content leaves every view as an earlier
        // binding left it.
        if (data.getContent() != null && data.getContent().size() > 0) {
            HomeItemContent content = data.getContent().get(0);

            // The cover image is requested at screen width by 48% of that width. For example, 1080
            // gives 1080 x 518 after the int cast truncates 518.4.
            String url = BaseUtils.transformImageUrlWithSize(content.getImage(), metrics.widthPixels, (int) (metrics.widthPixels * 0.48));

            Glide.with((Activity) activity).load(url).placeholder(R.color.default_img).centerCrop().into(packImage);

            String headUrl = BaseUtils.transformImageUrl(content.getLeaderHead(), 33.0F, 33.0F);
            // The avatar is cropped to a circle by CircleCrop, with a placeholder shown while it
            // loads.
            Glide.with((Activity) activity).load(headUrl).placeholder(R.drawable.placeholder_avatar126).bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(avatar);
            userName.setText(content.getLeaderName());
            addressText.setText(content.getAddress());


            timeText.setText(content.getFormatStartTime());
            titleText2.setText(content.getTitle());
            createTimeText.setText(DateUtil.formatRelativeDate(content.getCreateTime()));
            // The selected state mirrors isPraise, so the digg view can draw liked items
            // differently.
            if (content.isPraise()) {
                diggText.setSelected(true);
            } else {
                diggText.setSelected(false);
            }
            // A positive praise count shows the number. Zero or a negative count shows the word 喜欢
            // instead.
            if (content.getPraiseNum() > 0) {
                diggText.setText(String.valueOf(content.getPraiseNum()));
            } else {
                diggText.setText("喜欢");
            }
            // Both listeners are rebuilt on each bind so they carry the current content.
            avatar.setOnClickListener(new LeaderAvatarClickListener(this, activity, content));
            itemRootView.setOnClickListener(new LeaderItemActionClickListener(this, activity, content));

            // The tag shows only when the activity's interest id is 1000 and the item's interest
            // id is non-negative and different from it. Otherwise it is hidden.
            if (activity.getInterestId() == 1000L) {
                worldTagText.setVisibility(View.VISIBLE);
                if (content.getIid() != activity.getInterestId() && content.getIid() >= 0) {
                    //展示此活动来自于哪个世界
                    Drawable drawable = null;
                    // No role for the item's interest counts as not followed. The follow listener
                    // then joins the interest, and on success the row is rebound through the
                    // adapter.
                    if (AppApplication.getRoleByInterest(content.getIid()) == null) {
                        //没关注，显示"关注“+世界名称”
                        worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                        worldTagText.setText("关注‘" + content.getIname() + "’");
                        drawable = activity.getResources().getDrawable(R.drawable.btn_add);

                        // setCompoundDrawables uses the drawable's bounds as given, so they are
                        // set to its intrinsic size first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(new FollowTagClickListener(this, activity, content, adapter));
                    } else {
                        //已关注，显示"来自”+世界名称”
                        worldTagText.setOnClickListener(null);
                        worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                        worldTagText.setText("来自‘" + content.getIname() + "’");
                        drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(null);
                    }
                    worldTagText.setCompoundDrawables(drawable, null, null, null);
                } else {
                    worldTagText.setVisibility(View.GONE);
                }
            } else {
                worldTagText.setVisibility(View.GONE);
            }

            // 如果名人标签为空隐藏控件,不为空展示
            if (TextUtils.isEmpty(content.getLeaderLabel())) {
                userLabelText.setVisibility(View.GONE);
            } else {
                userLabelText.setVisibility(View.VISIBLE);
                userLabelText.setText(content.getLeaderLabel());
            }
        }
    }
}
