/*
 * Binds a list of ActivityInfo records to rows inflated from list_item_event_info, reusing rows
 * through the ViewHolder that each new row stores as its tag. Each bind fills the title, route,
 * price, schedule line, signup text, like state, poster and up to four tags. It shows a follow
 * badge only when the host activity's current interest id is 1000 and differs from the item's. The
 * badge's TagFollowClickListener and its JoinResultCallback reach back into the package-visible
 * activity and flyAnimator fields. setActivities swaps the data and redraws, and getCount treats a
 * null list as empty.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app3013.R;

import java.util.List;
import java.util.Random;

/**
 * 活动item
 */
public class ModuleActivityInfoAdapter extends BaseAdapter {
    private final Random random;
    /**
     * Host activity, which also supplies the resources, display metrics and current interest id
     * used in getView.
     */
    TopBarActivity activity;
    /**
     * Null until JoinResultCallback first needs it.
     */
    FlyAnimator flyAnimator;
    /**
     * Glide loads are tied to this fragment's lifecycle.
     */
    private BaseListFragment fragment;
    private LayoutInflater inflater;
    private List<ActivityInfo> activities;

    public ModuleActivityInfoAdapter(TopBarActivity activity, BaseListFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        random = new Random();
    }

    /**
     * Builds a weekly schedule label from the low seven bits of subTag, from bit 0x01 for Monday
     * up to 0x40 for Sunday, appended in week order. For example, 0x05 gives 每周一三 (every Monday,
     * Wednesday) and 0 gives 每周 alone.
     */
    private String formatWeekDays(int subTag) {
        StringBuilder sb = new StringBuilder();
        sb.append("每周");
        // When all seven day bits are set it returns 每天 (every day) before any day is appended.
        // Higher bits are ignored, so 0xFF gives the same result.
        if ((subTag & 0X7F) == 0X7F) {
            return "每天";
        }
        if ((subTag & 0X01) == 0X01) {
            sb.append("一");
        }
        if ((subTag & 0X02) == 0X02) {
            sb.append("二");
        }
        if ((subTag & 0X04) == 0X04) {
            sb.append("三");
        }
        if ((subTag & 0X08) == 0X08) {
            sb.append("四");
        }
        if ((subTag & 0X10) == 0X10) {
            sb.append("五");
        }
        if ((subTag & 0X20) == 0X20) {
            sb.append("六");
        }
        if ((subTag & 0X40) == 0X40) {
            sb.append("日");
        }
        return sb.toString();
    }

    public List<ActivityInfo> getActivities() {
        return activities;
    }

    /**
     * The list is kept as passed, so later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void setActivities(List<ActivityInfo> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activities != null ? activities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list directly, so it throws if no list has been set yet.
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets a ViewHolder, whose constructor stores it as the tag that recycled rows
        // read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_event_info, parent, false);
            holder = new ViewHolder(this, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This local shadows the activity field, so the host activity is reached as this.activity
        // below.
        ActivityInfo activity = activities.get(position);
        holder.title.setText(activity.getTitle());
        holder.content.setText(activity.getBegAddr() + " - " + activity.getEndAddr());
        holder.likeNum.setText(BaseUtils.nonNullNumber(activity.getPraiseNum()) + "");
        if (activity.getJoinNumber() == 0) {
            holder.watchNum.setVisibility(View.GONE);
        } else {
            holder.watchNum.setVisibility(View.VISIBLE);
            holder.watchNum.setText(activity.getJoinNumber() + "人报名");
        }
        if (BaseUtils.nullToFalse(activity.isPraise())) {
            holder.likeNum.setSelected(true);
        } else {
            holder.likeNum.setSelected(false);
        }

        holder.price.getPaint().setFakeBoldText(true);
        // A non-empty costV2 text wins. Otherwise a positive cost shows as ￥ plus the number, and
        // anything else shows 免费 (free).
        if (!TextUtils.isEmpty(activity.getCostV2())) {
            holder.price.setText(activity.getCostV2());
        } else {
            if (BaseUtils.nonNullNumber(activity.getCost()).intValue() > 0) {
                holder.price.setText("￥" + ((int) activity.getCost()));
            } else {
                holder.price.setText("免费");
            }
        }
        // In all three branches below, a tripDur of 0 falls back to
        // CalendarUtil.daysBetween(start, end) plus one, so a result of 2 reads as 3天.
        int tripDur = BaseUtils.nonNullNumber(activity.getTripDur()).intValue();
        // Subtype 2 shows the weekday label with 出发 (departs), subtype 3 shows the start date with
        // 开始 (starts), and any other subtype shows the start date with 出发.
        if (BaseUtils.nonNullNumber(activity.getSubType()).intValue() == 2) {
            String time;
            if (tripDur == 0) {
                time = String.valueOf(CalendarUtil.daysBetween(
                        BaseUtils.nonNullNumber(activity.getStartTime()).longValue(),
                        BaseUtils.nonNullNumber(activity.getEndTime()).longValue()) + 1);
            } else {
                time = String.valueOf(BaseUtils.nonNullNumber(activity.getTripDur()));
            }
            holder.startTime.setText(formatWeekDays(BaseUtils.nonNullNumber(activity.getSubTag()).intValue())
                    + "出发 / " + time + "天");
        } else if (BaseUtils.nonNullNumber(activity.getSubType()).intValue() == 3) {
            String time;
            if (tripDur == 0) {
                time = String.valueOf(CalendarUtil.daysBetween(
                        BaseUtils.nonNullNumber(activity.getStartTime()).longValue(),
                        BaseUtils.nonNullNumber(activity.getEndTime()).longValue()) + 1);
            } else {
                time = String.valueOf(BaseUtils.nonNullNumber(activity.getTripDur()));
            }
            holder.startTime.setText(CalendarUtil.formatDate(BaseUtils.nonNullNumber(activity.getStartTime()).longValue())
                    + " 开始 /"  + time + "天");
        } else {
            String time;
            if (tripDur == 0) {
                time = String.valueOf(CalendarUtil.daysBetween(
                        BaseUtils.nonNullNumber(activity.getStartTime()).longValue(),
                        BaseUtils.nonNullNumber(activity.getEndTime()).longValue()) + 1);
            } else {
                time = String.valueOf(BaseUtils.nonNullNumber(activity.getTripDur()));
            }
            holder.startTime.setText(CalendarUtil.formatDate(BaseUtils.nonNullNumber(activity.getStartTime()).longValue())
                    + " 出发 /" + time + "天");
        }
        // Status 1 shows the signup count, or 暂时没有人报名 when the count is 0 or less. Any other
        // status shows 报名结束 (signup closed).
        if (BaseUtils.nonNullNumber(activity.getActivityStatus()).intValue() == 1) {
            if (BaseUtils.nonNullNumber(activity.getJoinNumber()).intValue() > 0) {
                holder.number.setText(String.format("已有%d人报名", activity.getJoinNumber()));
            } else {
                holder.number.setText("暂时没有人报名");
            }
        } else {
            holder.number.setText("报名结束");
        }
        // A fresh listener is set on each bind, and a click only redraws the list.
        holder.likeNum.setOnClickListener(new RefreshClickListener(this));

        // The poster URL is built from the screen width and 0.6 of it as the height, for example
        // 1080 and 648 pixels. A color placeholder shows while it loads.
        Glide.with(fragment).load(BaseUtils.transformImageUrl(activity.getPoster(), BaseUtils.getDisplayMetrics(this.activity).widthPixels, BaseUtils.getDisplayMetrics(this.activity).widthPixels * 0.6f)).placeholder(R.color.default_img).centerCrop().into(holder.bgImage);
        // Recycled rows still hold the previous item's tags, so the tags are cleared before any
        // are added.
        holder.tagView.removeAllTags();
        holder.tagView.setDeleteMode(true);
        if (!TextUtils.isEmpty(activity.getTags())) {
            // A string made only of commas splits into no elements and takes the hidden branch.
            String[] tags = activity.getTags().split(",");
            if (tags.length > 0) {
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.tagLayout.setVisibility(View.VISIBLE);
                // Colors are picked for every tag, but only the first four are used.
                int[] colors = InterestTagHelper.pickColors(tags.length);
                for (int i = 0; i < Math.min(4, tags.length); i++) {
                    // Blank entries are skipped, and only the text before the first # is shown, so
                    // hiking#12 adds hiking. firstTag still gets tags[0] unchanged.
                    if (!TextUtils.isEmpty(tags[i]) && !TextUtils.isEmpty(tags[i].trim())) {
                        holder.tagView.addTag(InterestTagHelper.createTag(tags[i].split("#")[0], colors[i], this.activity));
                    }
                    if (i == 0) {
                        holder.firstTag.setText(tags[0]);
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
        if (this.activity.getCurrentInterestId() == 1000 && this.activity.getCurrentInterestId() != activity.getIid()) {
            holder.worldTag.setVisibility(View.VISIBLE);
            Drawable drawable = null;
            // When the item's interest has no role, the badge gets the follow style and a click
            // handler. When a role exists, it gets the 来自 (from) style and the handler is cleared,
            // so a recycled badge cannot follow again.
            if (AppApplication.getRoleByInterest(activity.getIid()) == null) {
                holder.worldTag.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                holder.worldTag.setTextColor(this.activity.getResources().getColor(R.color.world_tag));
                holder.worldTag.setText("关注‘" + activity.getIname() + "’");
                drawable = this.activity.getResources().getDrawable(R.drawable.btn_add);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.worldTag.setOnClickListener(new TagFollowClickListener(this, activity));
            } else {
                holder.worldTag.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                holder.worldTag.setTextColor(this.activity.getResources().getColor(R.color.white));
                holder.worldTag.setText("来自‘" + activity.getIname() + "’");
                drawable = this.activity.getResources().getDrawable(R.drawable.btn_source);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.worldTag.setOnClickListener(null);
            }
            holder.worldTag.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.worldTag.setVisibility(View.GONE);
        }
        return convertView;
    }
}
