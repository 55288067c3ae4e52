/*
 * Draws one row per shopping message conversation: its name, the latest message text, a relative
 * time, a red dot when anything is unread and an avatar picked by syscode. Rows are reused through
 * a ConversationViewHolder kept in each view's tag.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app3013.R;

import java.util.List;

class ConversationAdapter extends BaseListAdapter<BusinessMessageConversation> {

    public ConversationAdapter(Context context, List<BusinessMessageConversation> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final BusinessMessageConversation conversation = getItem(position);
        View v = convertView;
        ConversationViewHolder holder;
        // A new row is inflated, and its holder stored in the tag, only when there is nothing to
        // reuse; otherwise the tag already holds the holder built earlier.
        if (v == null) {
            v = this.inflater.inflate(R.layout.list_item_business_session, viewGroup, false);
            holder = new ConversationViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ConversationViewHolder)v.getTag();
        }
        // A latest time of 0 marks a conversation with no stored message, as ConversationLoadTask
        // sets for its placeholders. The time field is hidden instead of formatting 0.
        if (conversation.getLatestMsgTime() == 0) {
            holder.timeText.setVisibility(View.GONE);
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(DateUtil.formatRelativeDate(conversation.getLatestMsgTime()));
        }
        holder.nameText.setText(conversation.getName());
        holder.contentText.setText(conversation.getLatestMsgDesc());
        // Visibility is set in both branches so a reused row does not carry over the dot of an
        // earlier conversation.
        if (conversation.getUnreadNumber() > 0) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }
        int syscode = conversation.getSyscode();
        // Each of the four syscodes gets its own avatar; any other code leaves the image view as
        // it was.
        switch (syscode) {
            case 40010:
                holder.avatar.setImageResource(R.drawable.shopping_mynew_logistics);
                break;
            case 40011:
                holder.avatar.setImageResource(R.drawable.shopping_mynew_business);
                break;
            case 40012:
                holder.avatar.setImageResource(R.drawable.shopping_mynew_cashcoupon);
                break;
            case 40013:
                holder.avatar.setImageResource(R.drawable.shopping_mynew_depreciate);
                break;
        }
        return v;
    }
}
