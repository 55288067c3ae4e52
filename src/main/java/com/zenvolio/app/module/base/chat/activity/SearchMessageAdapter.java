/*
 * Binds chat history search results to list rows. Each row shows the sender's nickname, the
 * message text with links highlighted, and the sender's avatar loaded through Glide, scaled to the
 * normal avatar size and cropped to a circle. Rows are recycled, and their views are reached
 * through a holder supplied by the activity.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

import java.util.List;

class SearchMessageAdapter extends ArrayAdapter<MessageObj> {
    final ChatHistorySearchActivity activity;

    public SearchMessageAdapter(ChatHistorySearchActivity activity, Context context, int resource,
                                List<MessageObj> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; otherwise the recycled row is rebound.
        if (convertView == null) {
            convertView =  activity.layoutInflater.inflate(R.layout.list_item_search_msg, null);
        }

        SearchMessageViewHolder holder =  activity.getHolder(convertView);
        MessageObj message = getItem(position);
        holder.nameView.setText(message.content.sender.nick_name);
        Spanned spanned;
        // Body type 10 uses the highlightLinks overload that also takes the activity, while every
        // other type uses the overload without it.
        if (message.content.body.type == 10) {
            spanned = TextFormatter.highlightLinks(
                    message.content.body.text, activity,
                    R.color.blue_link_color);
        } else {
            spanned = TextFormatter.highlightLinks(
                    message.content.body.text,
                    R.color.blue_link_color);
        }
        holder.contentView.setText(spanned);
        // The same dimension is read for width and height, so the requested image is square; if
        // that resource resolves to 96 px, both sides are 96.
        Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(
                        message.content.sender.avatar,
                        activity.getResources().getDimensionPixelSize(
                                R.dimen.avatar_size_normal),
                        activity.getResources().getDimensionPixelSize(
                                R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.placeholder_avatar144)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);
        return convertView;
    }
}
