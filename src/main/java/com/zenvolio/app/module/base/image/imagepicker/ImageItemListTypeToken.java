/*
 * Gson TypeToken that captures the full generic type ArrayList<ImageItem>, keeping the element
 * type that erasure would otherwise drop.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ImageItemListTypeToken
  extends TypeToken<ArrayList<ImageItem>>
{
  final ImagePagerActivity activity;
  
  ImageItemListTypeToken(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
}
