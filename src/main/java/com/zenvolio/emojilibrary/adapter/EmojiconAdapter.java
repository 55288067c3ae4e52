/*
 * Binds Emojicon items to cells inflated from emojicon_item, reusing recycled cells through an
 * EmojiconViewHolder kept in each view's tag. A cell does not show the emoji as text: its string
 * goes through EmojiUtils.getIconId, and the returned drawable resource is set on the icon. With
 * showDelete on, position 20 shows the delete drawable instead.
 */
package com.zenvolio.emojilibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.util.EmojiUtils;

import java.util.List;

public class EmojiconAdapter extends ArrayAdapter<Emojicon> {

    private boolean enabled = false;
    private boolean showDelete = false;//是否显示删除图标

    /**
     * The list constructor leaves showDelete false, so only the array constructor can turn on the
     * delete slot.
     */
    public EmojiconAdapter(Context context, List<Emojicon> data, boolean useSystemDefault) {
        super(context, R.layout.emojicon_item, data);
        enabled = useSystemDefault;
    }

    public EmojiconAdapter(Context context, Emojicon[] data, boolean useSystemDefault,boolean showDelete) {
        super(context, R.layout.emojicon_item, data);
        enabled = useSystemDefault;
        this.showDelete = showDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated and looked up only when no recycled view is passed in. Reused views
        // get their holder back from getTag.
        if (convertView == null) {
            convertView = View.inflate(getContext(),R.layout.emojicon_item, null);
            EmojiconViewHolder holder = new EmojiconViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.emojicon_icon);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delIv);
            convertView.setTag(holder);
        }

        Emojicon emoji = getItem(position);
        EmojiconViewHolder holder = (EmojiconViewHolder) convertView.getTag();

        // The emoji arrays hold 21 entries, so index 20 is the last cell. This branch sets only
        // deleteIcon and leaves icon as it was.
        if(showDelete&&position==20){

            holder.deleteIcon.setImageResource(R.drawable.emoji_delete);

        }else if (emoji != null) {
            holder.icon.setImageResource(EmojiUtils.getIconId(emoji.getEmoji()));
        }

        return convertView;
    }

}
