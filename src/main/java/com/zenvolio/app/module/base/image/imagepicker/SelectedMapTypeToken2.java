package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * Gson type token for the same LinkedHashMap<Long, String> selection map type.
 */
class SelectedMapTypeToken2
  extends TypeToken<LinkedHashMap<Long, String>>
{
  final ImagePickerActivity activity;
  
  SelectedMapTypeToken2(ImagePickerActivity paramImagePickerActivity)
  {
    activity = paramImagePickerActivity;
  }
}
