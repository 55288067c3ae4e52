/*
 * Gson TypeToken for LinkedHashMap<Long, String>, used in ImagePickerActivity so the selected ids
 * stay Long keys in pick order.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class SelectedMapTypeToken
  extends TypeToken<LinkedHashMap<Long, String>>
{
  final ImagePickerActivity activity;
  
  SelectedMapTypeToken(ImagePickerActivity activity)
  {
    this.activity = activity;
  }
}
