/*
 * Copies an image file into the app's image save directory in the background. Then, on the UI
 * thread, it reports the result with a toast, dismisses the owning SaveImageClick's dialog and
 * restores immersive mode.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.FileUtils;
import com.zenvolio.app.config.AppPaths;

class SaveImageTask
  extends AsyncTask<Object, Void, Boolean>
{
  final SaveImageClick clickListener;
  final String sourcePath;
  final String fileName;
  
  SaveImageTask(SaveImageClick clickListener, String sourcePath, String fileName)
  {
    this.clickListener = clickListener;
    this.sourcePath = sourcePath;
    this.fileName = fileName;
  }
  
  protected Boolean doInBackground(Object... params)
  {
    // The target path joins the save directory and fileName by plain concatenation, with no
    // separator added.
    return FileUtils.copyFile(sourcePath, AppPaths.IMAGE_SAVE_DIR + fileName);
  }
  
  protected void onPostExecute(Boolean saved)
  {
    if (saved.booleanValue())
    {
      // Make the saved copy visible to the gallery
      BaseUtils.scanMediaFile(clickListener.owner.getActivity(), AppPaths.IMAGE_SAVE_DIR + fileName);
      Toast.makeText(clickListener.owner.getActivity(), "图片已保存到" + AppPaths.IMAGE_SAVE_DIR, Toast.LENGTH_LONG).show();
    }
    else
    {
      Toast.makeText(clickListener.owner.getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
    }
    // Dismissal and the immersive-mode restore happen after both success and failure.
    clickListener.dialog.dismiss();
    clickListener.owner.activity.setImmersiveMode();
    super.onPostExecute(saved);
  }
}
