package com.zenvolio.app.module.base.image.subscaleview;

/**
 * Where a SubsamplingScaleImageView takes its image from: a file on this device.
 */
public final class ImageSource {
    private final String path;

    private ImageSource(String path) {
        this.path = path;
    }

    /**
     * A local file, by absolute path; a "file://" prefix is dropped.
     */
    public static ImageSource fromPath(String path) {
        if (path != null && path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return new ImageSource(path);
    }

    final String getPath() {
        return path;
    }
}
