/*
 * Plain data for one picker grid entry: a media id, a file path, a selection flag, and a view
 * type, where 0 is an image cell and 1 is the extra cell ImageLoadTask puts at the head of the
 * grid.
 */
package com.zenvolio.app.module.base.image.imagepicker;

public class ImageItem
{
  private String path;
  private boolean selected;
  private int type;
  private long id;
  
  public String getPath()
  {
    return path;
  }
  
  public int getType()
  {
    return type;
  }
  
  public boolean isSelected()
  {
    return selected;
  }
  
  public void setId(long id)
  {
    this.id = id;
  }
  
  public void setPath(String path)
  {
    this.path = path;
  }
  
  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }
  
  public void setType(int type)
  {
    this.type = type;
  }
  
  public long getId()
  {
    return id;
  }
}
