/*
 * Opens or closes the row of add buttons right below the tapped row, switching the add icon
 * between its close and add images.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app3013.R;

class ToggleExpandListener implements View.OnClickListener {
    final ItemViewHolder holder;ArticleWriteAdapter adapter;

    ToggleExpandListener(ItemViewHolder holder, ArticleWriteAdapter adapter) {
        this.holder = holder;this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int i = holder.getAdapterPosition();
        if (i != -1) {
            // hasControllerAfter decides which way to toggle. Closing removes the item at i + 1,
            // so that item is expected to be the add-button row inserted by insertController.
            if (!holder.adapter.hasControllerAfter(i)) {
                holder.addIv.setImageResource(R.drawable.list_write_article_close);
                holder.adapter.insertController(i + 1);
            } else {
                holder.addIv.setImageResource(R.drawable.list_write_article_add);
                holder.adapter.items.remove(i + 1);
                holder.adapter.notifyItemRemoved(i + 1);
            }
        }
    }
}
