/*
 * Binds a list of FeedAction records to rows that show the sender's avatar, name, relative time,
 * sex icon and signature. getView inflates a row only when no recycled view is passed in. It
 * stores the row's child views in a FeedActionViewHolder kept as the row's tag, so later calls
 * only rebind data. The avatar URL is resized to the normal avatar dimension and loaded through
 * Glide with a circular crop.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.network.restful.api.request.feed.FeedAction;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 点赞列表 适配器
 */
public class FeedActionListAdapter extends ArrayAdapter<FeedAction> {

    private Activity activity;

    public FeedActionListAdapter(Context context, int resource, List<FeedAction> objects) {
        super(context, resource, objects);
        // The context must be an Activity or this cast throws ClassCastException; the activity
        // supplies the layout inflater and resources and is the Glide request owner.
        this.activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedAction feedAction = getItem(position);
        FeedActionViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater applies no layout parameters from the
            // row layout's root element.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_base_like_list, null);
            viewHolder = new FeedActionViewHolder();

            viewHolder.avatarView = (ImageView) convertView
                    .findViewById(R.id.ivAvatar);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tvName);
            viewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.tvTime);
            viewHolder.contentView = (TextView) convertView
                    .findViewById(R.id.tv_content);
            viewHolder.sexView = (ImageView) convertView.findViewById(R.id.ivSex);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedActionViewHolder) convertView.getTag();
        }


        viewHolder.nameView.setText(feedAction.getSenderName());
        viewHolder.timeView.setText(DateUtil.formatTimeAgo(feedAction.getActionTime()));
        // Sex code 1 selects the male icon; any other value, including an unset one, shows the
        // female icon.
        viewHolder.sexView.setImageResource(feedAction.getSenderSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        viewHolder.contentView.setText(feedAction.getSenderSignature());


        // Width and height come from the same dimension, so the resized avatar request is square.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        int width = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        String dymImgUrl = BaseUtils.transformImageUrlWithSize(feedAction.getSenderImg(), height, width);
        Glide.with(activity)
                .load(dymImgUrl)
                .placeholder(R.drawable.placeholder_avatar144)
                .centerCrop()
                .bitmapTransform(new CircleCrop(activity))
                .into(viewHolder.avatarView);

        return convertView;
    }
}
