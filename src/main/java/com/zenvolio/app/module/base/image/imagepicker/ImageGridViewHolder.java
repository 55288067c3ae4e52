/*
 * Caches one grid cell's views for ImageGridAdapter; only view type 0 looks up the image and the
 * checkbox, so both fields stay null for type 1 cells.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app3013.R;

class ImageGridViewHolder
{
  final ImageGridAdapter adapter;
  ImageView imageView;
  ImageView checkBox;
  
  public ImageGridViewHolder(ImageGridAdapter adapter, int viewType, View view)
  {
    this.adapter = adapter;
    switch (viewType)
    {
    case 0: 
      imageView = ((ImageView)view.findViewById(R.id.imageView));
      checkBox = ((ImageView)view.findViewById(R.id.selectCheckBox));
      break;
    }
  }
}
