/*
 * Binds a home-page event section to its row views using only the first entry of the section's
 * content list. bind loads the cover image and fills the title, duration, route, price, sign-up
 * count and tags, then sets the row click to EventActionClickListener. When the activity's
 * interest id is 1000, a world tag shows whether the item's interest is followed. For an
 * unfollowed interest, HomeEventFollowClickListener joins it with the adapter at hand.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 活动item
 */
public class HomeEventHolder extends HomeSectionHolder {

    public ImageView bgImage;
    public TextView watchNumText;
    public TextView numberText;
    public TextView themeText;
    public TextView startTimeText;
    public TextView priceText;
    public TextView addressText;
    public TextView likeNumText;
    public TextView worldTagText;
    public com.zenvolio.app.view.tag.TagListView tagView3;
    private final TextView firstTagText;
    /**
     * Starts as null. It is package-private so other classes in this package can set and reuse it.
     */
    FlyAnimator flyAnimator;

    public HomeEventHolder(View view) {
        super(view);
        bgImage = (ImageView) view.findViewById(R.id.bg_layout);
        tagView3 = (com.zenvolio.app.view.tag.TagListView) view.findViewById(R.id.tagview);
        themeText = (TextView) view.findViewById(R.id.event_theme);
        startTimeText = (TextView) view.findViewById(R.id.event_starttime);
        addressText = (TextView) view.findViewById(R.id.event_content);
        priceText = (TextView) view.findViewById(R.id.event_price);
        watchNumText = (TextView) view.findViewById(R.id.tv_watch_num);
        numberText = (TextView) view.findViewById(R.id.event_number);
        likeNumText = (TextView) view.findViewById(R.id.event_like_num);
        worldTagText = (TextView) view.findViewById(R.id.tv_world_tag);
        firstTagText = (TextView) view.findViewById(R.id.tv_activity_first_tag);
    }

    public void bind(HomeAdapter adapter, HomeTypeContent data, BaseActivity activity, DisplayMetrics metrics) {
        // Only the first entry is shown. With null or empty content nothing is set, so the views
        // keep whatever an earlier binding left in them.
        if (data.getContent() != null && data.getContent().size() > 0) {
            HomeItemContent content = data.getContent().get(0);

            // The cover image is requested at screen width by 60% of that width. For example, 1080
            // px wide gives 1080 x 648, and the int cast drops any fraction.
            String url = BaseUtils.transformImageUrlWithSize(content.getImage(), metrics.widthPixels, (int) (metrics.widthPixels * 0.6));

            Glide.with((Activity) activity).load(url).placeholder(R.color.default_img).centerCrop().into(bgImage);

            themeText.setText(content.getTitle());
            bindDuration(content);
            //addr栏显示 出发地-目的地
            addressText.setText(content.getBegAddr() + " - " + content.getAddress());
            // Fake bold thickens the drawn price text without a bold typeface.
            priceText.getPaint().setFakeBoldText(true);

            priceText.setText(content.getCostv2());
            // A join count of zero hides the sign-up label instead of showing a count of 0.
            if (content.getJoinNumber() == 0) {
                watchNumText.setVisibility(View.GONE);
            } else {
                watchNumText.setVisibility(View.VISIBLE);
                watchNumText.setText(content.getJoinNumber() + "人报名");
            }

            // addTags clears the tag view before adding tags, so tags from the row's previous item
            // do not remain.
            addTags(tagView3, content.getLabels(), activity);

            // The first label is also shown on its own. A null label list and an empty one both
            // hide this view.
            if (content.getLabels() != null && content.getLabels().size() > 0) {
                firstTagText.setVisibility(View.VISIBLE);
                firstTagText.setText(content.getLabels().get(0));
            } else {
                firstTagText.setVisibility(View.GONE);
            }


            // A new listener on each bind means the click always carries the currently bound
            // content.
            itemRootView.setOnClickListener(new EventActionClickListener(this, activity, content));

            // The world tag shows only when the activity's interest id is 1000 and the item's
            // interest id is non-negative and different from it. Every other case hides the tag.
            if (activity.getInterestId() == 1000L) {
                worldTagText.setVisibility(View.VISIBLE);
                if (content.getIid() != activity.getInterestId() && content.getIid() >= 0) {
                    //展示此活动来自于哪个世界
                    Drawable drawable = null;
                    // No role for the item's interest counts as not followed. The tag then offers
                    // to follow, and clicking it joins that interest.
                    if (AppApplication.getRoleByInterest(content.getIid()) == null) {
                        //没关注，显示"关注“+世界名称”
                        worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                        worldTagText.setText("关注‘" + content.getIname() + "’");

                        drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                        // setCompoundDrawables uses the drawable's bounds as given, so the bounds
                        // are set to its intrinsic size first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        worldTagText.setOnClickListener(new HomeEventFollowClickListener(this, activity, content, adapter));
                    } else {
                        //已关注，显示"来自”+世界名称”
                        worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                        worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                        worldTagText.setText("来自‘" + content.getIname() + "’");
                        // A followed interest clears any follow listener left by an earlier
                        // binding of this recycled row.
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

    /**
     * Sets the time text by subtype. Subtype 2 lists the departure weekdays decoded from the
     * subTag bit mask, subtype 3 shows the start date followed by 开始, and any other subtype shows
     * the start date followed by 出发. A non-zero trip duration appends the day count, so 4 days
     * adds / 4天.
     */
    private void bindDuration(HomeItemContent content) {
        int days = content.getTripDur();
        if (content.getSubType() == 2) {
            //显示周几出发
            String tripdur = "";
            // tripdur stays empty when days is 0, and the isEmpty check below then drops the day
            // suffix.
            if (days != 0) {
                tripdur = String.valueOf(BaseUtils.nonNullNumber(content.getTripDur()));
            }
            if (!TextUtils.isEmpty(tripdur)) {
                startTimeText.setText(weekdaysText(content.getSubTag()) + "出发" + " / " + tripdur + "天");
            } else {
                startTimeText.setText(weekdaysText(content.getSubTag()) + "出发");
            }

        } else if (BaseUtils.nonNullNumber(content.getSubType()).intValue() == 3) {
            String tripdur = "";
            if (days != 0) {
                tripdur = String.valueOf(content.getTripDur());
            }
            if (!TextUtils.isEmpty(tripdur)) {

                startTimeText.setText(CalendarUtil.formatDate(content.getStartTime()) + "开始" + " / " + tripdur + "天");
            } else {
                // With a zero duration, subtype 3 shows only the start date.
                startTimeText.setText(CalendarUtil.formatDate(content.getStartTime()) + "开始");
            }

        } else {
            String tripdur = "";
            if (days != 0) {
                tripdur = String.valueOf(BaseUtils.nonNullNumber(content.getTripDur()));
            }
            if (!TextUtils.isEmpty(tripdur)) {

                // This branch puts a space before 出发 and none after the slash, unlike the other
                // two subtypes.
                startTimeText.setText(CalendarUtil.formatDate(content.getStartTime()) + " 出发" + " /"  + tripdur + "天");
            } else {
                startTimeText.setText(CalendarUtil.formatDate(content.getStartTime()) + " 出发");
            }

        }
    }

    //添加标签
    private void addTags(TagListView tagView3, List<String> tags, Context context) {
        // Each tag string is cut at its first '#' and only the text before it is shown, so
        // 'hiking#12' becomes 'hiking'. colors[i] is read for every tag, so pickColors must return
        // at least tags.size() colors. A null list leaves the view empty.
        tagView3.removeAllTags();

        tagView3.setDeleteMode(true);
        if (tags != null) {
            int[] colors = InterestTagHelper.pickColors(tags.size());
            for (int i = 0; i < tags.size(); i++) {
                String tagName = tags.get(i);
                String tag = tagName.split("#")[0];
                tagView3.addTag(InterestTagHelper.createTag(tag, colors[i], context));
            }
        }

    }

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 of days append 一 through 日, in that order, after 每周. All
     * seven bits set (127) returns 每天 instead, and higher bits are ignored. For example, 17 = 1 +
     * 16 gives 每周一五, and 0 gives just 每周.
     */
    private String weekdaysText(int days) {
        StringBuilder result = new StringBuilder();
        result.append("每周");
        if ((days & 127) == 127) {
            return "每天";
        }

        if ((days & 1) == 1) {
            result.append("一");
        }
        if ((days & 2) == 2) {
            result.append("二");
        }
        if ((days & 4) == 4) {
            result.append("三");
        }
        if ((days & 8) == 8) {
            result.append("四");
        }
        if ((days & 16) == 16) {
            result.append("五");
        }
        if ((days & 32) == 32) {
            result.append("六");
        }
        if ((days & 64) == 64) {
            result.append("日");
        }
        return result.toString();
    }
}
