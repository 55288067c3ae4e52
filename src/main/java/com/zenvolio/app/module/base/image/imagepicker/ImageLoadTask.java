/*
 * Background loader for ImagePickerActivity with two modes fixed at construction: the folder list,
 * or the images of one bucket. onPreExecute clears the target list, doInBackground runs the query
 * off the UI thread, and onPostExecute fills the list and refreshes its adapter. In image mode it
 * also scrolls the grid back to the top.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.zenvolio.app3013.R;

import java.util.ArrayList;

class ImageLoadTask
  extends AsyncTask<Object, Void, ArrayList>
{
  final ImagePickerActivity activity;
  final boolean loadFolders;
  final String bucket;
  
  ImageLoadTask(ImagePickerActivity activity, boolean loadFolders, String bucket)
  {
    this.activity = activity;
    this.loadFolders = loadFolders;
    this.bucket = bucket;
  }
  
  protected ArrayList doInBackground(Object... params)
  {
    if (loadFolders) {
      return activity.queryFolders();
    }
    return activity.queryImages(bucket);
  }
  
  protected void onPostExecute(ArrayList result)
  {
    super.onPostExecute(result);
    if (loadFolders)
    {
      activity.folders.addAll(result);
      activity.folderAdapter.notifyDataSetChanged();
      return;
    }
    // An empty image result hides the bottom bar; the list is still refreshed below.
    if (result.isEmpty()) {
      activity.findViewById(R.id.bottomBar).setVisibility(View.GONE);
    }
    activity.imageItems.addAll(result);
    // Without a bucket the grid starts with an item of type 1
    if (bucket == null)
    {
      ImageItem headItem = new ImageItem();
      headItem.setType(1);
      activity.imageItems.add(0, headItem);
    }
    activity.imageAdapter.notifyDataSetChanged();
    // With zero delay the post still runs after the current message, that is, after the adapter
    // refresh has been handled.
    new Handler().postDelayed(new ScrollToTopRunnable(this), 0L);
  }
  
  protected void onPreExecute()
  {
    super.onPreExecute();
    if (loadFolders)
    {
      activity.folders.clear();
      return;
    }
    activity.imageItems.clear();
  }
}
