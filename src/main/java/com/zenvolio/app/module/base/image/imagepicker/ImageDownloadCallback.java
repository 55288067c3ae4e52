/*
 * xUtils download callback for the original-size image of one page. On start it sets the pager
 * activity's title to a loading text, and on failure it shows a toast. On success it records the
 * server-URL-to-local-file mapping, shows the downloaded file and sets a done title, then resets
 * the view-original button one second later.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.os.Handler;
import android.widget.Toast;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ImageDownloadCallback extends RequestCallBack<File> {
    final ImagePagerFragment owner;
    final String url;
    final String originalPath;

    ImageDownloadCallback(ImagePagerFragment owner, String url, String originalPath) {
        this.owner = owner;
        this.url = url;
        this.originalPath = originalPath;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The instanceof check also fails for a null activity, so a detached fragment skips the
        // title update.
        if (owner.getActivity() instanceof ImagePagerActivity) {
            ((ImagePagerActivity) owner.getActivity())
                    .setTitleText("正在加载..");
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(owner.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        String path = responseInfo.result.getAbsolutePath();
        // Storing the mapping lets loadImage and LoadLargeImageRunnable find this file next time
        // instead of downloading it again.
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(url, path);
        // Integer.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL, so the bitmap keeps its
        // own size; displayDirectly true skips the fade-in.
        owner.showImage(path, originalPath, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
        if (owner.getActivity() instanceof ImagePagerActivity) {
            ((ImagePagerActivity) owner.getActivity())
                    .setTitleText("已完成");
            // new Handler() binds to the current thread's looper, and ResetOriginalButtonRunnable
            // checks the activity again when the delay ends.
            Handler handler = new Handler();
            handler.postDelayed(new ResetOriginalButtonRunnable(this), 1000);
        }
    }
}
