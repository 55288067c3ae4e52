/*
 * Opens the multi-image viewer for an image row, starting at that row's picture among all the
 * image paths the adapter holds.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class ItemClickListener implements View.OnClickListener{
        final ItemViewHolder holder;ArticleWriteAdapter adapter;

        ItemClickListener(ItemViewHolder holder, ArticleWriteAdapter adapter) {
            this.holder = holder;this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            int i = holder.getAdapterPosition();
            if (i != -1) {
                String url = null;
                // The path comes from getTag() when it is set and from getCity() otherwise.
                // indexOfImage then finds that path's place in the list the viewer shows, so the
                // viewer opens on the tapped picture.
                if(holder.adapter.items.get(i).getTag()==null) {
                    url = holder.adapter.items.get(i).getCity();
                }else{
                    url = holder.adapter.items.get(i).getTag();
                }
                int index = holder.adapter.indexOfImage(url);
                BaseUtils.viewMultiImageFromLists(holder.adapter.activity,
                        null, java.util.Arrays.asList(holder.adapter.getImagePaths()), index, false);
            }
        }
    }
