/*
 * ArrayAdapter for UserRole entries of nearby users. Each row gets the nickname, an optional
 * label, a sex icon, the signature and a round avatar loaded by Glide at avatar_size_normal,
 * reusing NearbyFriendHolder through the view tag. textViewResourceId goes only to the superclass,
 * because rows are always inflated from list_item_nearby_friends. The context must be an Activity,
 * since the constructor casts it and its layout inflater and Glide use it.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 附近好友adapter
 *
 */
public class NearbyFriendAdapter extends ArrayAdapter<UserRole> {
    private Activity activity;

    public NearbyFriendAdapter(Context context, int textViewResourceId,
                               List<UserRole> objects) {
        super(context, textViewResourceId, objects);
        // A Context that is not an Activity makes this cast throw ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Here holder is the data item, and viewHolder holds the row's views.
        UserRole holder = getItem(position);
        NearbyFriendHolder viewHolder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_nearby_friends, null);
            viewHolder = new NearbyFriendHolder();
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.friendFlagView = (TextView) convertView.findViewById(R.id.tvIsFriendsFlag);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_user_label);
            viewHolder.distanceView = (TextView) convertView.findViewById(R.id.tvDistance);
            viewHolder.signatureView = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.sexView = (ImageView) convertView.findViewById(R.id.ivSex);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NearbyFriendHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(holder.getNickname());

        // A null or empty label hides the label view, so a recycled row does not keep an old
        // label.
        if (TextUtils.isEmpty(holder.getLabel())){
            viewHolder.labelView.setVisibility(View.GONE);
        }else {
            viewHolder.labelView.setVisibility(View.VISIBLE);
            viewHolder.labelView.setText(holder.getLabel());
        }

        // A sex of 1 shows the man icon; any other value, 0 included, shows the woman icon.
        viewHolder.sexView
                .setImageResource(holder.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        viewHolder.signatureView.setText(holder.getSignature());
        // The image URL is asked for at avatar_size_normal on both sides, then center-cropped and
        // circle-cropped, with the 144 placeholder shown until it loads.
        Glide.with(activity)
                .load(BaseUtils
                        .transformImageUrlWithSize(
                                holder.getImgPath(),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.placeholder_avatar144)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(viewHolder.avatarView);

        return convertView;
    }

}
