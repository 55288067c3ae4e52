/*
 * Gson TypeToken for LinkedHashMap<Long, String>, used by ImagePickerActivity to keep Long keys
 * and insertion order when reading a selection map.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class SelectedWithOriginalTypeToken
  extends TypeToken<LinkedHashMap<Long, String>>
{
  final ImagePickerActivity activity;
  
  SelectedWithOriginalTypeToken(ImagePickerActivity activity)
  {
    this.activity = activity;
  }
}
