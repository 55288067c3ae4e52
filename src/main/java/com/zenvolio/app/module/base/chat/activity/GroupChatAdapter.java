/*
 * List adapter that draws the activity's conversations, reading the activity's conversations list
 * and inflater on every call rather than keeping its own copy, so a list replaced on the activity
 * shows up once the adapter is notified. Each row shows the conversation name and a circle-cropped
 * avatar.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

class GroupChatAdapter extends BaseAdapter {
    final ConversationChooseActivity activity;

    GroupChatAdapter(ConversationChooseActivity conversationChooseActivity) {
        this.activity = conversationChooseActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.activity.conversations == null ? 0 : this.activity.conversations.size();
    }

    @Override
    public Object getItem(int position) {
        // No null guard; list views ask only for positions below getCount, which is zero while the
        // list is null.
        return this.activity.conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is reused as is; only a missing one is inflated.
            view = this.activity.layoutInflater.inflate(R.layout.list_item_group_chat, null);
        }
        ConversationViewHolder holder = this.activity.getHolder(view);
        MessageConversation messageConversation = (MessageConversation) getItem(position);
        holder.nameView.setText(messageConversation.getName());
        // The avatar URL is requested at a square of the small avatar dimension in pixels, the
        // placeholder shows while it loads, and CircleCrop trims the bitmap to a circle before it
        // is set on the row.
        Glide.with(this.activity).load(BaseUtils.transformImageUrlWithSize(messageConversation.getAvatar(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small))).placeholder(R.drawable.placeholder_avatar120).bitmapTransform(new Transformation[]{new CircleCrop(this.activity)}).into(holder.avatarView);
        return view;
    }
}
