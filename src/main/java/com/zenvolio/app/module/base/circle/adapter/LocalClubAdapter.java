/*
 * Binds LocalClub records to the user's club list rows: name, member count, location and a round
 * avatar. The list passed in is kept by reference, not copied, so changes to it show only after
 * the adapter is notified.
 */
package com.zenvolio.app.module.base.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

public class LocalClubAdapter extends BaseAdapter {
    private List<LocalClub> clubs;
    /**
     * Inflation uses the application context, while sizing and image loading go through the
     * activity.
     */
    private LayoutInflater inflater = LayoutInflater.from(AppApplication.getAppContext());
    private Activity activity;
    public LocalClubAdapter(List<LocalClub> clubs,Activity activity) {
        this.clubs = clubs;
        this.activity=activity;
    }

    /**
     * Creates the holder the first time a view is used and stores it in the tag, so recycled rows
     * skip the view lookups.
     */
    private LocalClubViewHolder obtainHolder(View view) {
        LocalClubViewHolder holder = (LocalClubViewHolder) view.getTag();
        if (holder == null) {
            holder = new LocalClubViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return clubs.size();
    }

    @Override
    public Object getItem(int position) {
        return clubs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and obtainHolder then returns the holder already
        // stored on it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_me_club, null);
        }
        LocalClubViewHolder holder = obtainHolder(convertView);
        LocalClub club = clubs.get(position);
        holder.nameView.setText(club.getClubName());
        // The member count is set only when it is present; with a null count the row's
        // member text is cleared.
        if(club.getMemberNum()!=null)
            holder.membersView.setText(club.getMemberNum() + "人");
        else
            holder.membersView.setText("");
        holder.locView.setText(club.getLoc());
        // The avatar is requested at the normal avatar size in pixels, with the club placeholder
        // and a circle crop.
        int size=activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(club.getImgPath(), size, size))
                .placeholder(R.drawable.placeholder_club_icon)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.imageView);
        return convertView;
    }
}
