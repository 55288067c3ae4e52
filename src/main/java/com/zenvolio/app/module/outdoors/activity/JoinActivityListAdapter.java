/*
 * List adapter that shows the sign-up members of an activity, one JoinActivity per row. Rows are
 * reused through a JoinMemberViewHolder kept in each view's tag. Each item sets its label, its
 * multi-person marker and its phone row, and Glide loads a circular avatar. The host activity
 * supplies the layout inflater and handles call-button clicks.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivity;
import com.zenvolio.app3013.R;

import java.util.List;

class JoinActivityListAdapter extends ArrayAdapter<JoinActivity> {

    final ActivityActivitiyerListActivity activity;

    public JoinActivityListAdapter(ActivityActivitiyerListActivity activity,
                                   Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        JoinMemberViewHolder holder;
        // A new row is inflated and given a holder only when no recycled view is passed in, since
        // a recycled view already carries its holder in the tag.
        if (convertView == null) {
            view = activity.layoutInflater.inflate(R.layout.list_item_sign_up_member, null);
            holder = new JoinMemberViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (JoinMemberViewHolder) view.getTag();
        }

        JoinActivity sum = getItem(position);
        holder.tvName.setText(sum.getName());
        // Every optional view is set both ways, visible or gone, because a recycled row still
        // shows the previous item's state.
        if (TextUtils.isEmpty(sum.getLabel())) {
            holder.tvLabel.setVisibility(View.GONE);
        } else {
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(sum.getLabel());
        }
        // A join count above 1, for example 2, shows the multi-person marker in tvSex, while 1 or
        // 0 hides it.
        if (sum.getJoinNum() > 1) {
            holder.tvSex.setVisibility(View.VISIBLE);
            holder.tvSex.setText("(多人)");
        } else {
            holder.tvSex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sum.getPhone())) {
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.ivCall.setVisibility(View.VISIBLE);
            holder.callDivider.setVisibility(View.VISIBLE);
            holder.tvPhone.setText("手机号码:" + sum.getPhone());
            // The number travels in the call button's tag, and the activity is set as its click
            // listener.
            holder.ivCall.setTag(sum.getPhone());
            holder.ivCall.setOnClickListener(activity);
        } else {
            holder.tvPhone.setVisibility(View.GONE);
            holder.ivCall.setVisibility(View.GONE);
            holder.callDivider.setVisibility(View.GONE);
        }

        // Sex 1 shows the man badge, and any other value, including 0, shows the woman badge.
        holder.ivAvatar.setDrawableRightBottomResource((sum.getSex() == 1) ? R.drawable.user_man : R.drawable.user_woman);

        // The avatar URL is sized to the member avatar dimension in both width and height before
        // CircleCrop turns the image into a circle.
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(sum.getHead(),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_member),
                        activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_member)))
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.ivAvatar);
        return view;
    }
}
