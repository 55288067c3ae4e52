/*
 * Shows nearby roles as list rows with friend marker, name, optional label, sex icon, a rounded
 * distance, signature and a circular avatar. Rows are recycled, and a NearbyViewHolder stored in
 * each row's tag keeps the looked-up views. Distances under 1000 are shown in metres, rounded up
 * to a step of 100; larger ones are passed through BaseUtils.formatKilometers and shown in km.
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
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.LocationRoles;
import com.zenvolio.app3013.R;

import java.util.List;

public class NearbyFriendsAdapter extends ArrayAdapter<LocationRoles> {
    private Activity activity;
    public NearbyFriendsAdapter(Context context, int resource, List<LocationRoles> objects) {
        super(context, resource, objects);
        // The context must be an Activity: it supplies the layout inflater and resources, and any
        // other context makes this cast throw ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LocationRoles data = getItem(position);
        NearbyViewHolder holder;
        // First use of a row: inflate it, look up every child view once and keep them in the tag.
        // A recycled row takes its holder back from the tag instead.
        if(convertView ==null){
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_nearby_friends,null);
            holder = new NearbyViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.friendFlag = (TextView) convertView.findViewById(R.id.tvIsFriendsFlag);
            holder.label = (TextView) convertView.findViewById(R.id.tv_user_label);
            holder.distance = (TextView) convertView.findViewById(R.id.tvDistance);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.ivSex);
            convertView.setTag(holder);
        } else {
            holder = (NearbyViewHolder) convertView.getTag();
        }
        // The marker is set to empty text for non-friends because a recycled row may still show
        // the previous row's marker.
        if(data.getRoles().isFriend()){
            holder.friendFlag.setText("(朋友)");
        } else {
            holder.friendFlag.setText("");
        }
        holder.name.setText(data.getRoles().getNickname());
        if(TextUtils.isEmpty(data.getRoles().getLabel())){
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(data.getRoles().getLabel());
        }
        // Sex 1 picks user_man; any other value picks user_woman.
        int sexResId = data.getRoles().getSex()==1 ? R.drawable.user_man : R.drawable.user_woman;
        holder.sexIcon.setImageResource(sexResId);
        // Values of 1000 and above go to the km branch below.
        if(data.getDistance()<1000){
            // Anything under 100 reads "<100m". For example, 250 gives 2*100+100, shown as
            // "<300m", and 900 gives "<1000m".
            if(data.getDistance()<100){
                holder.distance.setText("<100m");
            } else {
                // The value is raised to the next multiple of 100 above it.
                holder.distance.setText("<"+((int)(data.getDistance()/100)*100+100)+"m");
            }
        } else {
            // At 1000 and above, the text is "<", the value passed through formatKilometers, then
            // "km".
            holder.distance.setText("<"+BaseUtils.formatKilometers(data.getDistance())+"km");
        }

        holder.content.setText(data.getRoles().getSignature());

        // The avatar URL is sized to avatar_size_normal for width and height before Glide loads it
        // with a placeholder and a circle crop.
        String imgUrl = BaseUtils.transformImageUrlWithSize(data.getRoles().getImgPath(),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));

        Glide.with(activity)
                .load(imgUrl)
                .placeholder(R.drawable.placeholder_avatar144)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(holder.avatar);

        return convertView;
    }
}
