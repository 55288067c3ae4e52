package com.zenvolio.app.module.base.image.imagepicker;

/**
 * One picker entry. Type 0 is a photo cell and type 1 is the extra head cell. The id is the key in
 * the selection maps.
 */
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
  
  public void setId(long paramLong)
  {
    id = paramLong;
  }
  
  public void setPath(String paramString)
  {
    path = paramString;
  }
  
  public void setSelected(boolean paramBoolean)
  {
    selected = paramBoolean;
  }
  
  public void setType(int paramInt)
  {
    type = paramInt;
  }
  
  public long getId()
  {
    return id;
  }
}
