/*
 * Click handler for a row's select button. It flips the item's selected flag, mirrors the flag on
 * the button and overlay, and then asks the activity to refresh its select-all label.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class DownLoadGoodsSelectListener implements View.OnClickListener {

    final DownLoadGoodsImageAdapter adapter;
    final DownLoadGoodsImageItem item;
    final DownLoadGoodsImageHolder holder;

    DownLoadGoodsSelectListener(DownLoadGoodsImageAdapter adapter, DownLoadGoodsImageItem item,
                                        DownLoadGoodsImageHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item holds the state, and the views are updated from it, so a later rebind by the
        // adapter shows the same selection.
        item.selected = !item.selected;
        holder.selectBtn.setSelected(item.selected);
        if (item.selected) {
            holder.overlayView.setVisibility(View.VISIBLE);
        } else {
            holder.overlayView.setVisibility(View.GONE);
        }
        adapter.activity.refreshSelectAllLabel();
    }
}
