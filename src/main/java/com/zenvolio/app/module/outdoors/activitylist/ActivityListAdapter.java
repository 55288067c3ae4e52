/*
 * Shows one row per activity in a list, choosing label, time and hint text from each item's type
 * and from who published it. The host fragment supplies the viewed role id, the sex flag and
 * string resources, and a second fragment supplies the inflater and the Glide lifecycle. Rows are
 * recycled through an ActivityViewHolder kept in the view tag. The list reference is swapped or
 * extended by the loading code, which must then call notifyDataSetChanged.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.List;

/**
 * Adapter over a mutable ActivityInfo list that may be null until the first load.
 */
public class ActivityListAdapter  extends BaseAdapter{

    private Fragment hostFragment;
    private List<ActivityInfo> activities;
    private LayoutInflater inflater;
    /**
     * Read on every getView call for rid, userSex, the current interest id and strings, so changes
     * to these fields show on the next redraw.
     */
    final BaseActivityListFragment fragment;
    /**
     * The first fragment provides row data, and fragment2 provides the inflater and Glide scope.
     * fragment2 must already be attached, because getActivity() is dereferenced here.
     */
    public ActivityListAdapter(BaseActivityListFragment fragment, Fragment fragment2,
                               List<ActivityInfo> activities) {
        this.fragment = fragment;
        this.activities=activities;
        this.inflater=fragment2.getActivity().getLayoutInflater();
        this.hostFragment=fragment2;
    }

    public List<ActivityInfo> getActivities() {
        return activities;
    }

    /**
     * Does nothing while no list has been set.
     */
    public void removeActivity(ActivityInfo its) {
        if(this.activities!=null)
            this.activities.remove(its);
    }

    /**
     * When no list is held yet, the caller's list itself is adopted rather than copied, so later
     * changes to it show in the adapter.
     */
    public void addActivities(List<ActivityInfo> activities){
        if(this.activities==null)
            this.activities=activities;
        else
            this.activities.addAll(activities);
    }

    /**
     * Replaces the reference only. Callers follow this with notifyDataSetChanged.
     */
    public void setActivities(List<ActivityInfo> activities) {
        this.activities = activities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the base fragment can attach the adapter with null
        // before data arrives.
        return activities==null?0:activities.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check is made here, because the list view only asks for positions below
        // getCount().
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder;
        ActivityInfo ent=(ActivityInfo)getItem(position);
        // The current user's role is looked up for each row and compared with fragment.rid to
        // decide between first-person and third-person labels.
        UserRole userRole= AppApplication.getCurrentUserRole(fragment.activity.getInterestId());
        String hint=null;
        String time=null;
        String type="";
        String we="他";
        if(fragment.userSex==1)
            we="他";
        else
            we="她";
        // Inflates and caches a holder only for new rows, and reuses the tagged holder for
        // recycled ones.
        if(convertView==null) {
            convertView = inflater.inflate(R.layout.list_item_entry_left, parent, false);
            holder=new ActivityViewHolder(convertView);

            convertView.setTag(holder);
        }else{
            holder=(ActivityViewHolder)convertView.getTag();
        }

        if (ent.getActivityType() == 1 || ent.getActivityType() == 2) {
            // The outer test picks "published" when the item's leader is the viewed role, and
            // "joined" otherwise. The inner test picks "我" when the viewed role is the current
            // user, else the pronoun chosen from userSex. Example: leaderRid == rid == current id
            // gives "我发布的" plus the event name.
            type = ent.getLeaderRid() == fragment.rid ? fragment.rid == userRole.getId() ? String.format("我发布的%s", fragment.getString(R.string.company_event_name)) : String.format("%s发布的%s",we, fragment.getString(R.string.company_event_name))
                    : fragment.rid == userRole.getId() ? String.format("我参加的%s", fragment.getString(R.string.company_event_name)) : String.format("%s参加的%s",we, fragment.getString(R.string.company_event_name));
            if (ent.getJoinNumber() == 0) {
                hint = "暂时没有人报名";
            } else {
                hint = "已有" + ent.getJoinNumber() + "人报名";
            }
            // Sub-type 2 items show a weekly repeat pattern to their leader, and a date without a
            // clock time to everyone else.
            if(ent.getSubType()==2){
                if (ent.getLeaderRid() == fragment.rid) {
                    // Turns the item's sub-tag into the weekday bit mask read by formatWeekRepeat.
                    int weekRp= BaseUtils.nonNullNumber(Integer.valueOf(ent.getSubTag())).intValue();
                    time = "开始时间：" +formatWeekRepeat(weekRp);
                } else {
                    time = "开始时间：" + DateUtil.monthDayWeekFormat.format(new Date(ent.getStartTime()));
                }
            }else{
                time = "开始时间：" + DateUtil.monthDayWeekTimeFormat.format(new Date(ent.getStartTime()));
            }

        } else if (ent.getActivityType() == 3) {
            // Same label rules as types 1 and 2, but using the meet name. The hint lists the
            // item's tags instead of a sign-up count.
            type = ent.getLeaderRid() == fragment.rid ? fragment.rid == userRole.getId() ? String.format("我发布的%s", fragment.getString(R.string.company_meet_name)) : String.format("%s发布的%s",we, fragment.getString(R.string.company_meet_name))
                    : fragment.rid == userRole.getId() ? String.format("我参加的%s", fragment.getString(R.string.company_meet_name)) : String.format("%s参加的%s",we, fragment.getString(R.string.company_meet_name));
            hint = "约伴类型："+ent.getTags();
            time = "约伴时间：" + DateUtil.monthDayWeekTimeFormat.format(new Date(ent.getStartTime()));
        } else if (ent.getActivityType() == 4) {
            type = ent.getLeaderRid() == fragment.rid ? fragment.rid == userRole.getId() ? String.format("我发布的%s", fragment.getString(R.string.company_event_name)) : String.format("%s发布的%s",we, fragment.getString(R.string.company_event_name))
                    : fragment.rid == userRole.getId() ? String.format("我参加的%s", fragment.getString(R.string.company_event_name)) : String.format("%s参加的%s",we, fragment.getString(R.string.company_event_name));
            if (ent.getJoinNumber() == 0) {
                hint = "暂时没有人报名";
            } else {
                hint = "已有" + ent.getJoinNumber() + "人报名";
            }
            time = "开始时间：" + DateUtil.monthDayWeekTimeFormat.format(new Date(ent.getStartTime()));
        }
        // Status 1 is shown as in progress. Every other status gets the ended text, gray icon and
        // gray background.
        if (ent.getActivityStatus() == 1) {
            holder.runText.setText("正在进行中");
            holder.runIcon.setBackgroundResource(R.drawable.ball_ic);
            holder.runLayout.setBackgroundResource(R.drawable.activities_shape_ic);
        } else {
            holder.runText.setText(String.format("%s已结束",fragment.getString(R.string.company_event_name)));
            holder.runIcon.setBackgroundResource(R.drawable.ball_ic_gray);
            holder.runLayout.setBackgroundResource(R.drawable.shape_gray_ic);
        }
        holder.typeView.setText(type);
        holder.titleView.setText(ent.getTitle());
        // unknown activity types leave time and hint untouched
        if (time != null) {
            holder.timeView.setText(time);
        }
        if (hint != null) {
            holder.hintView.setText(hint);
        }
        // Only the part of the poster string before the first '#' is loaded. A string without '#'
        // is loaded whole.
        Glide.with(hostFragment)
                .load(ent.getPoster().split("#")[0])
                .placeholder(R.drawable.placeholder_picture).centerCrop().into(holder.posterView);

        return convertView;
    }

    // bit 0 is Monday through bit 6 Sunday
    private String formatWeekRepeat(int weekRp){
        // Returns the "every day" text when all seven low bits are set. Otherwise it appends one
        // character per set bit in Monday-to-Sunday order. Example: 5 (bits 0 and 2) gives "每周一三".
        // 0 gives just "每周".
        StringBuilder weekb = new StringBuilder();
        weekb.append("每周");
        if((weekRp&0x7f)==0x7f){
            return "每天";
        }
        if((weekRp&1)==1){
            weekb.append("一");
        }
        if((weekRp&2)==2){
            weekb.append("二");
        }
        if((weekRp&4)==4){
            weekb.append("三");
        }
        if((weekRp&8)==8){
            weekb.append("四");
        }
        if((weekRp&16)==16){
            weekb.append("五");
        }
        if((weekRp&32)==32){
            weekb.append("六");
        }
        if((weekRp&64)==64){
            weekb.append("日");
        }
        return weekb.toString();
    }
}
