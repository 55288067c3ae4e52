/*
 * Adapter for the silenced members shown in CircleSettingForbidActivity. Each row shows a
 * circle-cropped avatar, the nickname and the remaining silence time. Its action text lifts that
 * member's silence through the activity.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;
import com.zenvolio.app3013.R;

import java.util.List;

class SilenceMemberAdapter extends BaseListAdapter<SilenceMember> {

    final CircleSettingForbidActivity activity;

    /**
     * The activity is kept so UnforbidClickListener can reach unforbidMember through this adapter.
     */
    public SilenceMemberAdapter(CircleSettingForbidActivity _activity,
                                Context context, List<SilenceMember> list) {
        super(context, list);
        activity = _activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused; a new row is inflated only when convertView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_circle_member_for_chat, null);
        }
        SilenceMemberViewHolder holder = activity.getViewHolder(convertView);

        final SilenceMember item = getItem(position);
        Glide.with(context)
                .load(BaseUtils.transformImageUrlWithSize(
                        item.getRole().getImgPath(),
                        context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                        context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                .into(holder.avatarView);
        holder.nameText.setText(item.getRole().getNickname());
        // The remaining time is formatted by DateUtil.formatDurationDhm and then followed by a
        // fixed suffix.
        holder.timeText.setText(DateUtil.formatDurationDhm(item.getRemainTime()) + "后解除禁言");
        // A fresh listener on each bind ties the click to the member now shown, not to one a
        // recycled row held before.
        holder.kickText.setOnClickListener(new UnforbidClickListener(this, item));
        return convertView;
    }
}
