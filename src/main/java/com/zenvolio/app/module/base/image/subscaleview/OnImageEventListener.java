package com.zenvolio.app.module.base.image.subscaleview;

/**
 * Events of a SubsamplingScaleImageView, delivered on the main thread.
 */
public interface OnImageEventListener {
    /** The image's size is known and the view can show it. */
    void onReady();

    /** The image is decoded and drawn. */
    void onImageLoaded();

    /** A preview image could not be decoded. */
    void onPreviewLoadError(Exception e);

    /** The image could not be decoded. */
    void onImageLoadError(Exception e);

    /** A part of the image could not be decoded. */
    void onTileLoadError(Throwable e);
}
