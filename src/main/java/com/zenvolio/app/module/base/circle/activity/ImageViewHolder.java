/*
 * Holds the image and delete-icon views of one grid cell, looked up once by id, so
 * ImageGridAdapter can rebind the cell without finding them again.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app3013.R;

class ImageViewHolder {
    final ImageGridAdapter adapter;
    ImageView imageView;
    ImageView deleteView;

    public ImageViewHolder(ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.imageView);
        deleteView = (ImageView) view.findViewById(R.id.deleteImg);
    }
}
