/*
 * Saves the image behind a path to the device when its dialog entry is tapped. A web URL is first
 * mapped to a locally cached file, trying the original-size URL before the given one; a local path
 * is used as is. When a local file is found, SaveImageTask does the work in the background.
 * Otherwise the fragment's in-memory bitmap is written to PICTURE_DIR and scanned into the media
 * store.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.view.dialog.ListDialog;

import java.io.File;
import java.text.SimpleDateFormat;

class SaveImageClick implements View.OnClickListener {

    final ImagePagerFragment owner;

    final String path;

    final ListDialog dialog;

    SaveImageClick(ImagePagerFragment owner, String path, ListDialog dialog){
        this.owner = owner;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The copy is named by a Md-Hmmss timestamp, e.g. 7 March 14:05:09 gives 37-140509.jpg.
        SimpleDateFormat sdf = new SimpleDateFormat("Md-Hmmss");
        String time = sdf.format(System.currentTimeMillis());
        String filename = time + ".jpg";
        String executeUrl;
        if(path.startsWith("http://") || path.startsWith("https://")){
            String url = BaseUtils.transformImageUrlToOriginal(path);
            executeUrl = ServerUrlLocalPathHandler.getLocalPathByServerUrl(url);
            if(TextUtils.isEmpty(executeUrl)) {
                executeUrl = ServerUrlLocalPathHandler.getLocalPathByServerUrl(path);
            }
        }else{
            executeUrl = path;
        }

        if(!TextUtils.isEmpty(executeUrl)){
            String localPath = executeUrl.replace("file://", "");
            SaveImageTask task = new SaveImageTask(this, localPath, filename);

            BaseUtils.executeAsyncTask(task, new Object[0]);
        }else{
            // With no local copy, a bitmap that has already loaded is saved directly. Without one,
            // a progress bar that is still showing means the image is loading, so the user is
            // asked to retry later.
            if(owner.bitmap != null) {
                String file = BitmapUtils.saveBitmap(
                        AppPaths.PICTURE_DIR,
                        filename,
                        owner.bitmap);
                if (file != null) {
                    BaseUtils.scanMediaFile(owner.getActivity(),AppPaths.PICTURE_DIR + filename);
                    Toast.makeText(owner.getActivity(),
                            "图片已保存到" + AppPaths.PICTURE_DIR,
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(owner.getActivity(), "保存图片失败",
                            Toast.LENGTH_SHORT).show();
                }
            }else{
                if(owner.progressBar.getVisibility() != View.GONE) {
                    Toast.makeText(owner.getActivity(),
                            "请等待图片加载完成后再试",
                            Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(owner.getActivity(),
                            "保存图片失败",
                            Toast.LENGTH_SHORT).show();
                }
            }

            dialog.dismiss();
            owner.activity.setImmersiveMode();
        }
    }
}
