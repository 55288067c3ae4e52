/*
 * Checkbox click handler for one grid cell. It adds the item to the adapter's selected map (id to
 * path) or removes it, flips both the item's and the checkbox's selected state, and reports the
 * new selection count to the activity.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.widget.Toast;

class GridItemClickListener
  implements View.OnClickListener
{
  final ImageGridAdapter adapter;
  final ImageGridViewHolder holder;
  final ImageItem item;
  
  GridItemClickListener(ImageGridAdapter adapter, ImageGridViewHolder holder, ImageItem item)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    // At the limit only new picks are refused; unchecking still works. For example, with maxCount
    // 9 and 9 selected, a tenth pick shows the toast and changes nothing.
    if ((adapter.selected.size() >= adapter.maxCount) && (!view.isSelected()))
    {
      Toast.makeText(adapter.activity, "最多只能选择" + adapter.maxCount + "张", Toast.LENGTH_SHORT).show();
      return;
    }
    // The checkbox's current state, not the item's flag, decides between adding and removing.
    if (holder.checkBox.isSelected()) {
      adapter.selected.remove(Long.valueOf(item.getId()));
    } else {
      adapter.selected.put(Long.valueOf(item.getId()), item.getPath());
    }
    item.setSelected(!item.isSelected());
    holder.checkBox.setSelected(!holder.checkBox.isSelected());
    adapter.activity.onIndexChanged(adapter.getSelectedCount());
  }
}
