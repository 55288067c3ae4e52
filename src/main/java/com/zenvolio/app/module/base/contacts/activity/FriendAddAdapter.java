/*
 * List adapter that shows FriendAddActivity's search results. It reads activity.searchUsers live
 * on every call rather than holding its own copy. Each row shows the user's nickname and a
 * circle-cropped avatar, which Glide loads from a URL sized for 40x40. A row view is reused when
 * the list passes one back, and the activity supplies the view holder.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

class FriendAddAdapter extends BaseAdapter {

    final FriendAddActivity activity;

    FriendAddAdapter(FriendAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly, so they rely
        // on it being non-null whenever the count is above zero.
        return (activity.searchUsers == null) ? 0 : activity.searchUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.searchUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.layoutInflater.inflate(R.layout.list_item_insert_friend_contact, null);
        }
        ContactViewHolder viewHolder = activity.getViewHolder(convertView);
        UserRole item = activity.searchUsers.get(position);
        viewHolder.nameView.setText(item.getNickname());
        String imgPath = item.getImgPath();

        String avatarUrl = BaseUtils.transformImageUrl(imgPath, 40.0F, 40.0F);

        Glide.with(activity).load(avatarUrl).placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(viewHolder.avatarView);

        return convertView;
    }

}
