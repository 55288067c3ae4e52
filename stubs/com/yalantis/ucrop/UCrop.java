package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Small working replacement for uCrop (com.yalantis.ucrop), which no package registry serves;
 * written from the app's caller. Builds the intent of the crop screen (UCropActivity), starts it
 * for result under REQUEST_CROP, and reads its answer: RESULT_OK with the output Uri, or
 * RESULT_ERROR with the Throwable.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "ucrop.input";
    static final String EXTRA_OUTPUT_URI = "ucrop.output";
    static final String EXTRA_ERROR = "ucrop.error";
    static final String EXTRA_ASPECT_RATIO_X = "ucrop.aspect_x";
    static final String EXTRA_ASPECT_RATIO_Y = "ucrop.aspect_y";

    /** What the crop screen is given: the Uris, the aspect and the Options. */
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** Crops the picture at source into a JPEG written to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The crop keeps x:y; with either at 0 or below the whole picture is the crop. */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.optionBundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** How the crop screen looks and writes. */
    public static class Options {

        static final String EXTRA_COMPRESSION_QUALITY = "ucrop.quality";
        static final String EXTRA_ALLOWED_GESTURES = "ucrop.gestures";
        static final String EXTRA_TOOLBAR_COLOR = "ucrop.toolbar_color";
        static final String EXTRA_STATUS_BAR_COLOR = "ucrop.status_bar_color";
        static final String EXTRA_FRAME_COLOR = "ucrop.frame_color";

        final Bundle optionBundle = new Bundle();

        /** JPEG quality of the output, 0 to 100. */
        public void setCompressionQuality(int quality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        /** Gestures allowed on each of the three tabs; 0 everywhere keeps the crop frame still. */
        public void setAllowedGestures(int scale, int rotate, int aspectRatio) {
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[] {scale, rotate, aspectRatio});
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /** Colour of the crop frame. */
        public void setActiveWidgetColor(int color) {
            optionBundle.putInt(EXTRA_FRAME_COLOR, color);
        }
    }
}
