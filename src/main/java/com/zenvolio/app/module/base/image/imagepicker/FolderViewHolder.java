package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * Caches a folder row's four child views, looked up once when the row is first inflated.
 */
class FolderViewHolder
{
  final FolderAdapter adapter;
  ImageView thumb;
  ImageView checkIcon;
  TextView nameView;
  TextView countView;
  
  public FolderViewHolder(FolderAdapter paramFolderAdapter, View paramView)
  {
    adapter = paramFolderAdapter;
    thumb = ((ImageView)paramView.findViewById(R.id.imageView));
    checkIcon = ((ImageView)paramView.findViewById(R.id.imageView2));
    nameView = ((TextView)paramView.findViewById(R.id.textView));
    countView = ((TextView)paramView.findViewById(R.id.textView2));
  }
}
