/*
 * On click, opens the favorite's single image in the multi-image viewer at index 0, reading the
 * URL from the holder's activity when the click happens.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class FavoriteImageClickListener implements View.OnClickListener {
    final DetailMessageHandler holder;

    FavoriteImageClickListener(DetailMessageHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.viewMultiImageWithFavorite(holder.activity,null,new String[]{holder.activity.collect.getImageUrl()},0,false);
    }
}
