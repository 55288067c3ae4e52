/*
 * Holds the four child views of one folder row, found once by id when the row is first bound and
 * reused by FolderAdapter each time the row is recycled: thumbnail, tick icon, name text and count
 * text.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class FolderViewHolder
{
  final FolderAdapter adapter;
  ImageView thumb;
  ImageView checkIcon;
  TextView nameView;
  TextView countView;
  
  public FolderViewHolder(FolderAdapter adapter, View view)
  {
    this.adapter = adapter;
    thumb = ((ImageView)view.findViewById(R.id.imageView));
    checkIcon = ((ImageView)view.findViewById(R.id.imageView2));
    nameView = ((TextView)view.findViewById(R.id.textView));
    countView = ((TextView)view.findViewById(R.id.textView2));
  }
}
