/*
 * Binds Club items to nearby-club list rows: name, member count with a 人 suffix, location,
 * announcement and a round avatar. A view holder stored in each row's tag avoids repeated
 * findViewById calls on recycled rows.
 */
package com.zenvolio.app.module.base.circle.adapter;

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
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

public class ClubAdapter extends ArrayAdapter<Club> {
    private Activity activity;

    public ClubAdapter(Context context, int textViewResourceId, List<Club> objects) {
        super(context, textViewResourceId, objects);
        // The context must be an Activity, since the cast fails for any other Context. The
        // activity supplies the layout inflater, the avatar size resource and the Glide lifecycle.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Club data = getItem(position);
        ClubViewHolder holder;
        // A fresh row looks up its views once and caches them in the tag, and a recycled row
        // reuses that holder. Each field bound below must therefore be set on every call to clear
        // the previous club's values.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_clubs_nearby, null);
            holder = new ClubViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.membersView = (TextView) convertView.findViewById(R.id.tvMembers);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.subjectView = (TextView) convertView.findViewById(R.id.tvSubject);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tvDistance);
            convertView.setTag(holder);
        } else {
            holder = (ClubViewHolder) convertView.getTag();
        }
        holder.nameView.setText(data.getClubName());
        holder.membersView.setText(data.getMemberNum() + "人");
        holder.addressView.setText(data.getLoc());
        // A blank announcement hides the subject line, and a non-blank one shows it again.
        if (!TextUtils.isEmpty(data.getAnnouncement())) {
            holder.subjectView.setText(data.getAnnouncement());
            holder.subjectView.setVisibility(View.VISIBLE);
        } else {
            holder.subjectView.setVisibility(View.GONE);
        }
        // The avatar is requested at the normal avatar size in pixels on both sides. The club
        // placeholder shows while it loads, and the image is cropped to a circle.
        int size=activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(data.getImgPath(), size, size))
                .placeholder(R.drawable.placeholder_club_icon)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);
        return convertView;
    }

}
