/*
 * Binds a list of ActivityInfo items into ListView rows and reuses each row's ActivityInfoHolder
 * through the view tag. getView fills in the title, address, sign-up count, a time label, a poster
 * loaded by Glide, up to four colored tags and, when the host interest id is 1000, a world tag
 * that either offers a follow or names the item's source. Tapping a follow tag goes to
 * WorldTagFollowClickListener, whose callback redraws this adapter and lazily creates the shared
 * flyAnimator. getCount reports zero until setActivities supplies a list.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app3013.R;

import java.util.List;
import java.util.Random;

public class ActivityInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * WorldTagFollowCallback assigns this on the first successful follow and reuses it for later
     * follows.
     */
    com.zenvolio.app.common.anim.FlyAnimator flyAnimator;
    private List<ActivityInfo> activities;
    private BaseListFragment fragment;
    /**
     * The host activity. This package's click listeners read its interest id and use it as the
     * Context.
     */
    com.zenvolio.app.activity.TopBarActivity activity;
    private final Random random;

    public ActivityInfoAdapter(com.zenvolio.app.activity.TopBarActivity activity,
                               BaseListFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        random = new Random();
    }

    /**
     * Builds the weekday label from a bit mask. Bit 0x01 maps to the first day character and 0x40
     * to the last, and each set bit is appended in that order after the weekly prefix. The 0x7F
     * mask ignores higher bits, and when all seven low bits are set the result is the every-day
     * label alone, without the prefix. For example, 0x05 gives the prefix plus days one and three,
     * 0xFF gives the every-day label, and 0 gives just the prefix.
     */
    private String formatWeekdays(int weekdays) {
        StringBuilder builder = new StringBuilder();
        builder.append("每周");
        String week;
        if ((weekdays & 0x7F) == 0x7F) {
            week = "每天";
        } else {
            if ((weekdays & 0x01) == 0x01) {
                builder.append("一");
            }
            if ((weekdays & 0x02) == 0x02) {
                builder.append("二");
            }
            if ((weekdays & 0x04) == 0x04) {
                builder.append("三");
            }
            if ((weekdays & 0x08) == 0x08) {
                builder.append("四");
            }
            if ((weekdays & 0x10) == 0x10) {
                builder.append("五");
            }
            if ((weekdays & 0x20) == 0x20) {
                builder.append("六");
            }
            if ((weekdays & 0x40) == 0x40) {
                builder.append("日");
            }
            week = builder.toString();
        }

        return week;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list need another
     * notifyDataSetChanged before they show.
     */
    public void setActivities(List<ActivityInfo> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    public int getCount() {
        return activities != null ? activities.size() : 0;
    }

    public Object getItem(int position) {
        return activities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityInfoHolder holder = null;

        // A new row gets its holder from the ActivityInfoHolder constructor, which stores the
        // holder in the row's tag. A recycled row reads it back from that tag.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.list_item_simple_event_info, parent, false);
            holder = new ActivityInfoHolder(this, convertView);
        } else {
            holder = (ActivityInfoHolder) convertView.getTag();
        }

        ActivityInfo activityInfo = activities.get(position);

        holder.title.setText(activityInfo.getTitle());

        holder.content.setText(activityInfo.getAddress());

        if (activityInfo.getJoinNumber() == 0) {
            holder.watchNum.setVisibility(View.GONE);
        } else {
            holder.watchNum.setVisibility(View.VISIBLE);
            holder.watchNum.setText(String.valueOf(activityInfo.getJoinNumber()) + "人报名");
        }


        // A zero start time shows the long-term label instead of a date. Otherwise subType 2 shows
        // the weekday pattern decoded from subTag, and every other subType, 3 included, shows the
        // start time formatted by CalendarUtil.
        if (BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue() == 0) {
            holder.startTime.setText("长期");
        } else {
            if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 2) {
                holder.startTime
                        .setText(formatWeekdays(BaseUtils.nonNullNumber(activityInfo.getSubTag()).intValue()));
            } else if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 3) {
                holder.startTime
                        .setText(CalendarUtil.formatChineseDateTime(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()));
            } else {
                holder.startTime
                        .setText(CalendarUtil.formatChineseDateTime(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()));
            }
        }

        // Requests the poster at the screen width, with a height of 0.6 times that width. For
        // example, 1080 px wide asks for a height of 648.
        Glide.with(fragment).load(BaseUtils.transformImageUrl(activityInfo.getPoster(),
                BaseUtils.getDisplayMetrics(activity).widthPixels,
                (BaseUtils.getDisplayMetrics(activity).widthPixels * 0.6f))).placeholder(R.color.default_img)
                .centerCrop().into(holder.image);

        holder.tagView.clearTags();
        holder.tagView.setDeleteMode(true);
        if (!TextUtils.isEmpty(activityInfo.getTags())) {
            // split drops trailing empty strings, so a tags value made only of commas yields an
            // empty array and takes the hide branch.
            String[] tagNames = activityInfo.getTags().split(",");
            if (tagNames.length > 0) {
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.tagLayout.setVisibility(View.VISIBLE);
                // Colors are picked for every name, but only the first four are used. Index i
                // keeps its color even when name i is blank and skipped.
                int[] tagColors = InterestTagHelper.pickColors(tagNames.length);

                for (int i = 0; i < Math.min(4, tagNames.length); i++) {
                    if (!TextUtils.isEmpty(tagNames[i]) && !TextUtils.isEmpty(tagNames[i].trim())) {
                        // Only the text before the first '#' becomes the tag label.
                        holder.tagView.addTag(InterestTagHelper.createTag(tagNames[i].split("#")[0], tagColors[i], activity));
                    }
                    // firstTag shows the raw first entry, including any '#' part, even when that
                    // entry is blank.
                    if (i == 0) {
                        holder.firstTag.setText(tagNames[0]);
                    }
                }
            } else {
                holder.firstTag.setVisibility(View.GONE);
                holder.tagLayout.setVisibility(View.GONE);
            }
        } else {
            holder.firstTag.setVisibility(View.GONE);
            holder.tagLayout.setVisibility(View.GONE);
        }

        // Shown only while the host interest id is 1000 and the item belongs to another interest.
        // It offers a follow when the app holds no role for that interest, and otherwise shows a
        // source label.
        if (activity.getInterestId() == 1000 && activity.getInterestId() != activityInfo.getIid()) {
            holder.worldTag.setVisibility(View.VISIBLE);
            Drawable drawable = null;
            if (AppApplication.getRoleByInterest(activityInfo.getIid()) == null) {
                holder.worldTag.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                holder.worldTag.setTextColor(activity.getResources().getColor(R.color.world_tag));
                holder.worldTag.setText("关注‘" + activityInfo.getIname() + "’");
                drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.worldTag.setOnClickListener(new WorldTagFollowClickListener(this, activityInfo));
            } else {
                holder.worldTag.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                holder.worldTag.setTextColor(activity.getResources().getColor(R.color.white));
                holder.worldTag.setText("来自‘" + activityInfo.getIname() + "’");
                drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Clearing the listener stops a recycled row from keeping the follow action of an
                // earlier item.
                holder.worldTag.setOnClickListener(null);
            }
            holder.worldTag.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.worldTag.setVisibility(View.GONE);
        }

        return convertView;
    }


}
