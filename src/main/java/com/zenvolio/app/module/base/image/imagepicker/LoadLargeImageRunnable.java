package com.zenvolio.app.module.base.image.imagepicker;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;

class LoadLargeImageRunnable implements Runnable {
    final ImagePagerFragment owner;
    final String[] largePaths;
    final int position;

    LoadLargeImageRunnable(ImagePagerFragment owner, String[] largePaths, int position) {
        this.owner = owner;
        this.largePaths = largePaths;
        this.position = position;
    }

    @Override
    public void run() {
        String localPath = null;
        if (largePaths[position].startsWith("/")) {
            localPath = "file://" + largePaths[position];
        } else if (largePaths[position].startsWith("file://")) {
            localPath = largePaths[position];
        }
        //判断是否有本地存储文件
        if (!largePaths[position].startsWith("file://")) {

            // Bare / paths are looked up here too, and a recorded copy replaces localPath.
            String tempPath = ServerUrlLocalPathHandler.getLocalPathByServerUrl(BaseUtils
                    .transformImageUrlToOriginal(largePaths[position]));
            if (tempPath != null) {
                localPath = "file://" + tempPath;
            } else {
                tempPath = ServerUrlLocalPathHandler.getLocalPathByServerUrl(largePaths[position]);
                if (tempPath != null) {
                    localPath = "file://" + tempPath;
                }
            }
        }


        //不是wifi状态并且没有本地图源时，只加载较小尺寸；否则加载较大尺寸
        int w = owner.photoView.getWidth();
        // The page's height: photoView wraps its content and is still empty here.
        int h = owner.rootView.getHeight();
        // On Wi-Fi or with a local file, the size is clamped to 720..1080 wide and 1280..1920
        // tall. For example, a 1440x2392 page becomes 1080x1920, and a 480x800 page becomes
        // 720x1280.
        if (NetworkUtil.isWifi()
                || localPath != null) {
            if (w < 720)
                w = 720;
            if (h < 1280)
                h = 1280;
            if (w > 1080)
                w = 1080;
            if (h > 1920)
                h = 1920;
        } else {
            // Off Wi-Fi, fast connections clamp to 540..720 by 960..1280. Slow connections only
            // cap the size at 720x1280, so a small view keeps its small size.
            if (NetworkUtil.isFastConnected()) {
                if (w < 540)
                    w = 540;
                if (h < 960)
                    h = 960;
                if (w > 720)
                    w = 720;
                if (h > 1280)
                    h = 1280;
            } else {
                if (w > 720)
                    w = 720;
                if (h > 1280)
                    h = 1280;
            }
        }
        if (localPath == null) {
            localPath = BaseUtils.transformImageUrlWithCenterInside(largePaths[position], w, h);
            EventStats.trackEvent("ImagePagerActivity", "transform large = " + localPath);
        }

        // displayDirectly false lets ImageLoadTarget fade the bitmap in.
        owner.showImage(localPath, largePaths[position], w, h, false);
    }
}
