/*
 * Handles taps on the add-image cell of an ImageAdapter by opening the multi-image picker and
 * storing that adapter in the activity's goodsAdapter field.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class AddImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;

    AddImageClickListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The picker limit is four minus the images already held, so with one image chosen the
        // picker offers three more.
        BaseUtils.startMultiImagePicker(adapter.activity, 4 - adapter.getImageCount(), 100);
        adapter.activity.goodsAdapter = adapter;
    }
}
