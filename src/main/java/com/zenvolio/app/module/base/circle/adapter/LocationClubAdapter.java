/*
 * Binds LocationClub items, each wrapping a Club with a distance and a city, to nearby-club rows.
 * Name, member count and announcement come from the wrapped club. The distance becomes a
 * rounded-up label in metres or kilometres, and the address line shows the city. A view holder in
 * each row's tag spares lookups on recycled rows.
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
import com.zenvolio.app.network.restful.api.request.circle.LocationClub;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

public class LocationClubAdapter extends ArrayAdapter<LocationClub> {
    private Activity activity;

    public LocationClubAdapter(Context context, int textViewResourceId, List<LocationClub> objects) {
        super(context, textViewResourceId, objects);
        // The context must be an Activity, since the cast fails for any other Context. The
        // activity supplies the inflater, the avatar size and the Glide lifecycle.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationClub data = getItem(position);
        LocationClubViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_clubs_nearby, null);
            holder = new LocationClubViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.membersView = (TextView) convertView.findViewById(R.id.tvMembers);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.subjectView = (TextView) convertView.findViewById(R.id.tvSubject);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tvDistance);
            convertView.setTag(holder);
        } else {
            // A recycled row's holder is reused, so every view is set again on each call.
            holder = (LocationClubViewHolder) convertView.getTag();
        }

        // getClub must not return null, because every line below reads from it.
        Club club = data.getClub();
        holder.nameView.setText(club.getClubName());
        holder.membersView.setText(club.getMemberNum() + "人");
        holder.addressView.setText(club.getLoc());
        // Under 100 m the label is "<100m". Up to 1 km it is the next hundred above the distance,
        // so 345 shows "<400m" and 300 "<400m". From 1 km up, BaseUtils formats it in kilometres.
        if (data.getDistance() < 1000) {
            if(data.getDistance()<100){
                holder.distanceView.setText("<100m");
            }else{
                // The cast truncates before 100 is added, so 999 gives 9 * 100 + 100 and shows
                // "<1000m", while exactly 100 shows "<200m".
                holder.distanceView.setText("<" + (((int) (data.getDistance()/100))*100 + 100) + "m");
            }
        } else {
            holder.distanceView.setText("<" + BaseUtils.formatKilometers(data.getDistance()) + "km");
        }
        // A blank announcement hides the subject line. A club with one shows it again on a reused
        // row.
        if (!TextUtils.isEmpty(club.getAnnouncement())) {
            holder.subjectView.setText(club.getAnnouncement());
            holder.subjectView.setVisibility(View.VISIBLE);
        } else {
            holder.subjectView.setVisibility(View.GONE);
        }
        // This replaces the club location set earlier, so the address line ends up showing the
        // city.
        holder.addressView.setText(data.getCity());
        // The avatar is requested at the normal avatar size in pixels, with the club placeholder
        // and a circle crop.
        int size=activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(club.getImgPath(), size, size))
                .placeholder(R.drawable.placeholder_club_icon)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);
        return convertView;
    }

}
