package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app3013.R;

/**
 * Reads activity.clubs directly on every call, so new results show after notifyDataSetChanged
 * without any copy.
 */
class SearchResultAdapter extends BaseAdapter {

    final CircleSearchActivity activity;

    SearchResultAdapter(CircleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such guard and relies on positions below
        // this count.
        return activity.clubs == null ? 0 : activity.clubs.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.clubs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; the layout is inflated only when none is offered.
        if (convertView == null)
            convertView = activity.layoutInflater.inflate(R.layout.list_item_me_club, null);

        ClubItemHolder holder = activity.getViewHolder(convertView);
        Club club = (Club) getItem(position);
        holder.locationText.setText(club.getLoc());
        holder.nameText.setText(club.getClubName());
        holder.membersText.setText(club.getMemberNum() + activity.getResources().getString(R.string.readly_join));
        Glide.with(activity).load(BaseUtils.transformImageUrl(club.getImgPath(),
                60.0F, 60.0F))
                .placeholder(R.drawable.placeholder_club_icon)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);

        return convertView;
    }
}
