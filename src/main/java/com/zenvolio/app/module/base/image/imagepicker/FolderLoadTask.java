package com.zenvolio.app.module.base.image.imagepicker;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Builds the folder list in the background. It then appends the result to the existing contents
 * and refreshes the adapter on the UI thread.
 */
class FolderLoadTask
  extends AsyncTask<Object, Void, ArrayList<ImageFolder>>
{
  final ImageFolderActivity activity;
  
  FolderLoadTask(ImageFolderActivity paramImageFolderActivity)
  {
    activity = paramImageFolderActivity;
  }
  
  protected ArrayList<ImageFolder> doInBackground(Object... paramVarArgs)
  {
    return activity.buildFolderList();
  }
  
  protected void onPostExecute(ArrayList<ImageFolder> paramArrayList)
  {
    super.onPostExecute(paramArrayList);
    activity.folders.addAll(paramArrayList);
    activity.folderAdapter.notifyDataSetChanged();
  }
}
