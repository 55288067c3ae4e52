/*
 * Binds the first HomeItemContent of a home section into an event card, which shows a background
 * image, title, start time, address, sign-up count, interest tags and a world tag. The world tag
 * appears only when the activity's current iid is 1000. It then shows either a follow button,
 * which starts EventFollowClickListener and AnimatedFollowCallback, or a joined label, depending
 * on whether AppApplication holds a role for the item's interest. Because holders are recycled,
 * bind resets each view it touches on every call.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

import java.util.List;

public class EventHolder extends HomeSectionHolder {
    public ImageView backgroundImage;
    public TextView eventThemeText;
    public TextView startTimeText;
    public TextView contentText;
    public TextView watchNumText;
    public TextView eventNumberText;
    public TextView likeNumText;
    public TextView worldTagText;
    private final TextView firstTagText;
    public LinearLayout tagLayout;
    public TagListView tagListView;

    /**
     * Holds the animator for the follow animation; AnimatedFollowCallback creates it on first use
     * and keeps it for this holder.
     */
    FlyAnimator animationHelper;

    public EventHolder(View itemView) {
        super(itemView);
        backgroundImage = (ImageView) itemView.findViewById(R.id.bg_layout);
        eventThemeText = (TextView) itemView.findViewById(R.id.event_theme);
        startTimeText = (TextView) itemView.findViewById(R.id.event_starttime);
        contentText = (TextView) itemView.findViewById(R.id.event_content);
        watchNumText = (TextView) itemView.findViewById(R.id.tv_watch_num);
        eventNumberText = (TextView) itemView.findViewById(R.id.event_number);
        likeNumText = (TextView) itemView.findViewById(R.id.event_like_num);
        worldTagText = (TextView) itemView.findViewById(R.id.tv_world_tag);
        firstTagText = (TextView) itemView.findViewById(R.id.tv_activity_first_tag);
        tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        tagListView = (TagListView) itemView.findViewById(R.id.tagview);
        // This card type never shows the shared divider, so the constructor hides it once.
        itemView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
    }

    private void bindStartTime(HomeItemContent item) {
        // A start time of 0 shows a fixed label instead of a date; any other value is formatted by
        // CalendarUtil.
        if (item.getStartTime() == 0) {
            startTimeText.setText("长期");
        } else {
            startTimeText.setText(
                    CalendarUtil.formatChineseDateTime(item.getStartTime()));
        }
    }

    private void bindTags(TagListView tagListView, List<String> tagContents, Context context) {
        // Clearing first removes tags left from the item this recycled holder showed before.
        tagListView.clearTags();
        tagListView.setDeleteMode(true);
        if (tagContents != null) {
            // One colour is picked per tag, and colors[j] is read for each index, so the returned
            // array must hold at least as many entries as there are tags.
            int[] colors = InterestTagHelper.pickColors(tagContents.size());

            for (int j = 0; j < tagContents.size(); ++j) {
                // Only the text before the first '#' becomes the tag, so "Hiking#12" shows as
                // "Hiking" and a label without '#' is used whole.
                tagListView.addTag(InterestTagHelper.createTag(tagContents.get(j).split("#")[0],colors[j], context));
            }
        }
    }

    /**
     * The adapter is handed only to the follow listener, which uses it to refresh this row after a
     * join.
     */
    public void bind(HomeAdapter adapter, HomeTypeContent content, BaseActivity activity, DisplayMetrics dm) {
        // With a null or empty list nothing is rebound, so the views keep whatever the previous
        // bind set.
        if (content.getContent() != null && content.getContent().size() > 0) {
            HomeItemContent item = content.getContent().get(0);
            // The requested size is the screen width by 60% of it; for example, a 1080-pixel width
            // asks for 1080 by 648.
            String imageUrl = BaseUtils.transformImageUrlWithSize(item.getImage(), dm.widthPixels, (int) (dm.widthPixels * 0.6));
            Glide.with((Activity) activity).load(imageUrl)
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(backgroundImage);
            eventThemeText.setText(item.getTitle());
            bindStartTime(item);
            contentText.setText(item.getAddress());
            // A join number of 0 hides the sign-up count instead of showing zero; for example, 15
            // shows as "15" followed by the suffix.
            if (item.getJoinNumber() == 0) {
                watchNumText.setVisibility(View.GONE);
            } else {
                watchNumText.setVisibility(View.VISIBLE);
                watchNumText.setText(String.valueOf(item.getJoinNumber()) + "人报名");
            }
            bindTags(tagListView, item.getLabels(), activity);
            // The first-tag text shows the raw first label, before any '#' split, and it is hidden
            // when there are no labels.
            if (item.getLabels()!=null && item.getLabels().size()>0){
                firstTagText.setVisibility(View.VISIBLE);
                firstTagText.setText(item.getLabels().get(0));
            }else {
                firstTagText.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind, so a tap routes the action of the item
            // currently shown.
            itemRootView.setOnClickListener(new EventClickListener(this, activity, item));

            if (activity.getCurrentIid() == 1000L) {
                worldTagText.setVisibility(View.VISIBLE);
                // The world tag is hidden when the item belongs to the current interest itself or
                // has a negative iid.
                if ((item.getIid() != activity.getCurrentIid() && item.getIid() >= 0)) {

                    Drawable drawable;
                    // A null role means the user has not joined this interest yet, so the tag
                    // becomes a follow button; otherwise it shows a joined label.
                    if (AppApplication.getRoleByInterest(item.getIid()) == null) {//需要加入世界
                        worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                        worldTagText.setText("关注‘"+item.getIname()+"’");
                        drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                        // setCompoundDrawables draws with the bounds the drawable already has, so
                        // they are set to the intrinsic size first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(new EventFollowClickListener(this, activity, item, adapter));
                    } else {//已经加入世界
                        worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                        worldTagText.setText("来自‘"+item.getIname()+"’");
                        // The joined style clears the click listener, so a recycled holder that
                        // once showed a follow button no longer starts a join.
                        worldTagText.setOnClickListener(null);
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
        }
    }
}
