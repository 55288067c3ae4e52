package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * Gson type token for the LinkedHashMap<Long, String> selection map type.
 */
class SelectedMapTypeToken4
  extends TypeToken<LinkedHashMap<Long, String>>
{
  final ImagePagerActivity activity;
  
  SelectedMapTypeToken4(ImagePagerActivity paramImagePagerActivity)
  {
    activity = paramImagePagerActivity;
  }
}
