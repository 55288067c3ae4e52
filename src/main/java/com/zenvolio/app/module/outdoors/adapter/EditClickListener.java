/*
 * Sends a row's edit button to the activity method that matches the row's view type, passing the
 * adapter position and, for text rows, the item's current text.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    ArticleWriteAdapter adapter;

    EditClickListener(final ItemViewHolder holder, ArticleWriteAdapter adapter) {
        this.holder = holder;this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (pos == -1) {
            return;
        }

        // Types 0 and 1 take their text from getName(), while types 2 and 3 pass only the
        // position. Any other type does nothing, and a position of -1 also returns early.
        switch (holder.getItemViewType()) {
            case 0:
                holder.adapter.activity.editTitle(pos,
                        holder.adapter.items.get(pos).getName());
                break;
            case 1:
                holder.adapter.activity.editWords(pos,
                        holder.adapter.items.get(pos).getName());
                break;
            case 2:
                holder.adapter.activity.editImage(pos);
                break;
            case 3:
                holder.adapter.activity.editVideo(pos);
                break;
        }

    }
}
