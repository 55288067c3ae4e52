/*
 * Fills each row of the likers list from one PraiseRole: name, how long ago they liked, label, sex
 * icon and a round avatar. The activity supplies the holder that caches the row's views. Glide
 * loads the avatar at the avatar size.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.PraiseRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * The who-liked list: avatar, name, sex, label and when each one liked.
 */
class LikerAdapter extends BaseListAdapter<PraiseRole> {

    final CommonLikeActivity activity;

    LikerAdapter(CommonLikeActivity activity, Context context, List<PraiseRole> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only a new row is inflated, so every field below must
        // be set again for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_base_like_list, null);
        }
        // The activity maps the row view to its holder, so the lookups are not repeated on every
        // bind.
        LikerViewHolder holder = activity.getViewHolder(convertView);
        PraiseRole role = getItem(position);
        holder.nameView.setText(role.getName());
        holder.timeView.setText(DateUtil.formatTimeAgo(role.getPraiseTime()));
        holder.contentView.setText(role.getLabel());
        // Sex 1 shows the male icon, any other value the female one.
        holder.sexView.setImageResource(role.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        // The same pixel size is passed as width and height, so the server image is requested
        // square at the avatar's size.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        // The placeholder shows until the load finishes. The image is centre-cropped and then cut
        // to a circle.
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(role.getImgPath(), size, size))
                .placeholder(R.drawable.placeholder_avatar144)
                .centerCrop()
                .bitmapTransform(new CircleCrop(activity))
                .into(holder.avatarView);
        return convertView;
    }
}
