package com.zenvolio.app.module.base.video.thumbnail;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Thumbnails of local video files, taken from a frame of the video. kind is one of
 * MediaStore.Images.Thumbnails' kinds (1 MINI_KIND, 3 MICRO_KIND). Each method returns null when
 * the file has no frame that can be decoded.
 */
public class VideoThumbnails {

    public static Bitmap createThumbnail(String path, int kind) {
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }

    /**
     * The thumbnail scaled and centre-cropped to width x height.
     */
    public static Bitmap createScaledThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap = createThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
