/*
 * Switches the image grid into edit mode on a long press and redraws it so delete badges appear.
 * Returning false leaves the long press unconsumed.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

 class ImageLongClickListener implements View.OnLongClickListener{
    final ImageGridAdapter adapter;

    ImageLongClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if(!adapter.editMode){
            adapter.editMode = true;
        }
        adapter.activity.circleAdapter.notifyDataSetChanged();
        return false;
    }
}
