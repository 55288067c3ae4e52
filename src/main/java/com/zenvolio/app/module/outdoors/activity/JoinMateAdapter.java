/*
 * Builds each row of the signed-up member list from a JoinMate: the name, an optional label, an
 * optional phone with a call button, a sex badge on the avatar and a circular avatar loaded
 * through Glide. Rows are recycled through a JoinMemberViewHolder kept in the view's tag. The call
 * button's clicks go to the activity itself.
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
import com.zenvolio.app.network.restful.api.request.outdoors.JoinMate;
import com.zenvolio.app3013.R;

import java.util.List;

class JoinMateAdapter extends ArrayAdapter<JoinMate> {
    final ActivityActivitiyerListActivity activity;

    public JoinMateAdapter(ActivityActivitiyerListActivity activity,
                           Context context, int resource, List<JoinMate> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JoinMemberViewHolder viewHolder;

        // A fresh row is inflated without a parent and gets a new holder; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = activity.layoutInflater.inflate(R.layout.list_item_sign_up_member, null);
            viewHolder = new JoinMemberViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JoinMemberViewHolder) convertView.getTag();
        }
        JoinMate joinMate = getItem(position);
        viewHolder.tvName.setText(joinMate.getName());
        // Visibility is set in both branches because a recycled row keeps whatever it showed for
        // its previous member.
        if (TextUtils.isEmpty(joinMate.getLabel())) {
            viewHolder.tvLabel.setVisibility(View.GONE);
        } else {
            viewHolder.tvLabel.setVisibility(View.VISIBLE);
            viewHolder.tvLabel.setText(joinMate.getLabel());
        }
        if (!TextUtils.isEmpty(joinMate.getPhone())) {
            viewHolder.tvPhone.setVisibility(View.VISIBLE);
            viewHolder.ivCall.setVisibility(View.VISIBLE);
            viewHolder.callDivider.setVisibility(View.VISIBLE);
            viewHolder.tvPhone.setText("手机号码:" + joinMate.getPhone());
            // The number rides on the button's tag so that the activity's shared click handler can
            // tell which member was tapped.
            viewHolder.ivCall.setTag(joinMate.getPhone());
            viewHolder.ivCall.setOnClickListener(activity);
        } else {
            viewHolder.tvPhone.setVisibility(View.GONE);
            viewHolder.ivCall.setVisibility(View.GONE);
            viewHolder.callDivider.setVisibility(View.GONE);
        }
        // Only sex 1 gets the man badge; any other value, 0 included, gets the woman badge.
        viewHolder.ivAvatar.setDrawableRightBottomResource(joinMate.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        // The avatar URL is sized to avatar_size_member for both width and height and then
        // circle-cropped.
        Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(joinMate.getHead(),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_member),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_member)))
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(viewHolder.ivAvatar);
        return convertView;
    }
}
