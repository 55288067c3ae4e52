/*
 * Gson TypeToken for LinkedHashMap<Long, String>, keeping Long keys and insertion order for a
 * selection map in ImagePagerActivity.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class PagerSelectedMapTypeToken
  extends TypeToken<LinkedHashMap<Long, String>>
{
  final ImagePagerActivity activity;
  
  PagerSelectedMapTypeToken(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
}
