/*
 * List adapter for image folders: each row shows the folder name, an optional image count, a tick
 * when the folder is selected, and a cover thumbnail loaded with Glide. Rows are recycled through
 * convertView, and a FolderViewHolder is cached in each view's tag, so child views are looked up
 * only once per inflated row.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.ArrayList;

public class FolderAdapter
  extends BaseAdapter
{
  private Activity activity;
  private LayoutInflater inflater;
  private ArrayList<ImageFolder> folders;
  
  public FolderAdapter(Activity activity, ArrayList<ImageFolder> folders, LayoutInflater inflater)
  {
    this.activity = activity;
    this.inflater = inflater;
    this.folders = folders;
  }
  
  /**
   * Returns the holder stored in the view's tag, creating one and attaching it the first time a
   * row is bound.
   */
  private FolderViewHolder getViewHolder(View view)
  {
    FolderViewHolder holder = (FolderViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new FolderViewHolder(this, view);
      view.setTag(holder);
    }
    return holder;
  }
  
  public int getCount()
  {
    return folders.size();
  }
  
  public Object getItem(int position)
  {
    return folders.get(position);
  }
  
  public long getItemId(int position)
  {
    return 0L;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    if (convertView == null) {
      // The row is inflated with a null parent, so the ListView does not supply layout params for
      // the layout's root.
      view = inflater.inflate(R.layout.list_item_folder_image, null);
    }
    FolderViewHolder holder = getViewHolder(view);
    ImageFolder folder = folders.get(position);
    holder.nameView.setText(folder.getName());
    // A null count hides the count text; otherwise the number is followed by a fixed suffix, for
    // example 12 gives "12张".
    if (folder.getCount() == null)
    {
      holder.countView.setVisibility(View.GONE);
    }
    else
    {
      holder.countView.setText(folder.getCount() + "张");
      holder.countView.setVisibility(View.VISIBLE);
    }
    // The tick is hidden explicitly in the other branch because a recycled row may still carry the
    // previous folder's tick.
    if (folder.isSelected())
    {
      holder.checkIcon.setImageResource(R.drawable.skin_tick_orange);
      holder.checkIcon.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.checkIcon.setVisibility(View.GONE);
    }
    // The cover is loaded from a local file path, with a placeholder shown until it arrives and
    // center-crop scaling.
    Glide.with(activity).load(new File(folder.getCoverPath())).placeholder(R.drawable.placeholder_picture_medium).centerCrop().into(holder.thumb);
    return view;
  }
}
