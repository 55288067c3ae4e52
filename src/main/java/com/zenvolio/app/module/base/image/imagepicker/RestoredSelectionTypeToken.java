/*
 * Gson TypeToken for LinkedHashMap<Long, String>, so a selection restored in ImagePickerActivity
 * keeps Long ids and pick order.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class RestoredSelectionTypeToken
  extends TypeToken<LinkedHashMap<Long, String>>
{
  final ImagePickerActivity activity;
  
  RestoredSelectionTypeToken(ImagePickerActivity activity)
  {
    this.activity = activity;
  }
}
