/*
 * Background task that builds ImageFolderActivity's folder list off the UI thread, then on the UI
 * thread appends the result to the activity's folders and refreshes its adapter.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.os.AsyncTask;

import java.util.ArrayList;

class FolderLoadTask
  extends AsyncTask<Object, Void, ArrayList<ImageFolder>>
{
  final ImageFolderActivity activity;
  
  FolderLoadTask(ImageFolderActivity activity)
  {
    this.activity = activity;
  }
  
  protected ArrayList<ImageFolder> doInBackground(Object... params)
  {
    return activity.buildFolderList();
  }
  
  protected void onPostExecute(ArrayList<ImageFolder> result)
  {
    super.onPostExecute(result);
    // The result is appended, not swapped in, so any entries already in folders stay.
    activity.folders.addAll(result);
    activity.folderAdapter.notifyDataSetChanged();
  }
}
