/*
 * Grid adapter for the image picker with two view types. Type 0 cells show a local image thumbnail
 * and, when enabled, a selection checkbox; type 1 cells use a second layout and bind no data. The
 * selection lives in a LinkedHashMap from image id to path, whose insertion order is the order of
 * picking. GridItemClickListener edits this map directly, and setSelected can replace it.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageGridAdapter
  extends BaseAdapter
{
  /**
   * Package-visible so GridItemClickListener can call back into the activity.
   */
  ImagePickerActivity activity;
  private ArrayList<ImageItem> items;
  private boolean showCheckBox;
  /**
   * The maxCount limit on this map is enforced by GridItemClickListener, not by the adapter.
   */
  LinkedHashMap<Long, String> selected;
  int maxCount;
  private LayoutInflater inflater;
  
  public ImageGridAdapter(ImagePickerActivity activity, ArrayList<ImageItem> items)
  {
    Glide.with(activity);
    this.activity = activity;
    inflater = activity.getLayoutInflater();
    this.items = items;
    // Starts empty; setSelected can swap in a restored map.
    selected = new LinkedHashMap();
  }
  
  private ImageGridViewHolder getViewHolder(int viewType, View view)
  {
    ImageGridViewHolder holder = (ImageGridViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new ImageGridViewHolder(this, viewType, view);
      view.setTag(holder);
    }
    return holder;
  }
  
  /**
   * Walks the map in insertion order, so ids[0] is the first image picked; picking ids 5 then 3
   * gives {5, 3}.
   */
  public long[] getSelectedIds()
  {
    long[] ids = new long[selected.size()];
    Iterator iterator = selected.entrySet().iterator();
    int i = 0;
    while (iterator.hasNext())
    {
      ids[i] = ((Long)((Map.Entry)iterator.next()).getKey()).longValue();
      i += 1;
    }
    return ids;
  }
  
  public ImageItem getImageItem(int position)
  {
    return items.get(position);
  }
  
  /**
   * Uses the same walk as getSelectedIds, so paths[i] matches ids[i] when both are read with no
   * change in between.
   */
  public String[] getSelectedPaths()
  {
    String[] paths = new String[selected.size()];
    Iterator iterator = selected.entrySet().iterator();
    int i = 0;
    while (iterator.hasNext())
    {
      paths[i] = ((String)((Map.Entry)iterator.next()).getValue());
      i += 1;
    }
    return paths;
  }
  
  public int getSelectedCount()
  {
    return selected.size();
  }
  
  /**
   * Returns the live map, not a copy, so changes made by a caller alter the grid's selection.
   */
  public LinkedHashMap<Long, String> getSelected()
  {
    return selected;
  }
  
  public int getCount()
  {
    return items.size();
  }
  
  public Object getItem(int position)
  {
    return getImageItem(position);
  }
  
  public long getItemId(int position)
  {
    return 0L;
  }
  
  /**
   * Each item's type must be 0 or 1 to fit within the 2 view types reported by getViewTypeCount.
   */
  public int getItemViewType(int position)
  {
    return items.get(position).getType();
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    int viewType = getItemViewType(position);
    // Inflation happens only for new views; a recycled convertView already has this position's
    // type because the list recycles per view type.
    if (convertView == null) {
      switch (viewType)
      {
      case 0: 
        convertView = inflater.inflate(R.layout.list_item_picker_image, null);
        // The checkbox is made visible only when a row is inflated, so showCheckBox has to be set
        // before rows are created.
        if (showCheckBox) {
          convertView.findViewById(R.id.selectCheckBox).setVisibility(View.VISIBLE);
        }
        break;
      case 1: 
        convertView = inflater.inflate(R.layout.list_item_picker_image2, null);
        break;
      }
    }
    ImageGridViewHolder holder = getViewHolder(viewType, convertView);
    ImageItem item = items.get(position);
    // Only type 0 is bound; type 1 cells keep their layout as inflated.
    switch (viewType)
    {
    case 0: 
      Glide.with(activity).load(new File(item.getPath())).placeholder(R.drawable.placeholder_picture).centerCrop().into(holder.imageView);
      if (showCheckBox)
      {
        holder.checkBox.setSelected(item.isSelected());
        // A new listener is attached on every bind, so a recycled checkbox acts on the item it
        // currently shows.
        holder.checkBox.setOnClickListener(new GridItemClickListener(this, holder, item));
      }
      break;
    }
    return convertView;
  }
  
  public int getViewTypeCount()
  {
    return 2;
  }
  
  public void setMaxCount(int maxCount)
  {
    this.maxCount = maxCount;
  }
  
  public void setSelected(LinkedHashMap<Long, String> selected)
  {
    this.selected = selected;
  }
  
  public void setShowCheckBox(boolean showCheckBox)
  {
    this.showCheckBox = showCheckBox;
  }
}
