/*
 * Opens the multi-image viewer over all of the pager's images when an image is tapped, starting at
 * the stored index.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class ImageClickListener implements View.OnClickListener {

    final BnbItemAdvPager pager;
    final int index;

    ImageClickListener(BnbItemAdvPager pager, int index) {
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The pager's URL list is passed for both list arguments, and the pager's context must be
        // an Activity.
        BaseUtils.viewMultiImageFromLists((Activity) pager.context, pager.images, pager.images, index, false);
    }
}
