/*
 * The view's fields are written only on the main thread: setImage reads the file's bounds and
 * decodes it on a new background thread, then posts the result through mainHandler, where the
 * generation check discards any load that a later setImage has replaced. onDraw rebuilds the
 * matrix on each frame from sWidth, sHeight, sampleSize and the zoom fields, and the gesture
 * detector only toggles those zoom fields. Decode failures reach the listener as onImageLoadError,
 * also posted to the main thread.
 */
package com.zenvolio.app.module.base.image.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a large local image without loading it whole: the file is decoded off the main thread at
 * the smallest power-of-two subsample that still covers the view (at most 2048 px a side), and
 * drawn centred to fit. A double tap zooms to doubleTapZoomScale (1 = one image pixel per screen
 * pixel) around the tapped point, and back to fit.
 */
public class SubsamplingScaleImageView extends View {
    private static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private OnImageEventListener onImageEventListener;
    private float doubleTapZoomScale = 1f;
    private boolean quickScaleEnabled = true;
    private Bitmap bitmap;
    /** Size of the source image in pixels, 0 until known. */
    private int sWidth;
    private int sHeight;
    /** Subsample the bitmap was decoded at. */
    private int sampleSize = 1;
    private boolean zoomed;
    private float zoomX;
    private float zoomY;
    /** Incremented on each setImage; only the latest load is applied. */
    private int loadGeneration;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets onTouchEvent report the gesture as handled, so the
                // view keeps getting its events and can see the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no bitmap yet, or with quick scale off, returning false leaves the double
                // tap unhandled.
                if (!quickScaleEnabled || bitmap == null) {
                    return false;
                }
                // Each double tap switches between fit and zoomed, and the tap point in view
                // coordinates becomes the anchor.
                zoomed = !zoomed;
                zoomX = e.getX();
                zoomY = e.getY();
                invalidate();
                return true;
            }
        });
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.onImageEventListener = listener;
    }

    public void setDoubleTapZoomScale(float scale) {
        this.doubleTapZoomScale = scale;
    }

    public void setQuickScaleEnabled(boolean enabled) {
        this.quickScaleEnabled = enabled;
    }

    public void setImage(ImageSource source) {
        final String path = source.getPath();
        // The generation is taken before the thread starts, so if setImage is called again before
        // this load finishes, its result is dropped on delivery.
        final int generation = ++loadGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // Only outWidth and outHeight are filled here and no pixels are allocated; if the
                // file cannot be read, they are not positive.
                BitmapFactory.decodeFile(path, bounds);
                final int width = bounds.outWidth;
                final int height = bounds.outHeight;
                if (width <= 0 || height <= 0) {
                    deliverError(new Exception("Cannot decode " + path));
                    return;
                }
                int sample = 1;
                // Integer division, doubling the sample: a 5000x3000 source gives 5000 and 2500,
                // both over 2048, then 1250, so the sample is 4.
                while (width / sample > MAX_SIDE || height / sample > MAX_SIDE) {
                    sample *= 2;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                final Bitmap decoded = BitmapFactory.decodeFile(path, options);
                if (decoded == null) {
                    deliverError(new Exception("Cannot decode " + path));
                    return;
                }
                final int usedSample = sample;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A superseded load's bitmap is never applied.
                        if (generation != loadGeneration) {
                            return;
                        }
                        sWidth = width;
                        sHeight = height;
                        sampleSize = usedSample;
                        bitmap = decoded;
                        // A newly loaded image always opens fitted.
                        zoomed = false;
                        if (onImageEventListener != null) {
                            // onReady fires before the redraw is requested and onImageLoaded after
                            // it.
                            onImageEventListener.onReady();
                        }
                        invalidate();
                        if (onImageEventListener != null) {
                            onImageEventListener.onImageLoaded();
                        }
                    }
                });
            }
        }).start();
    }

    private void deliverError(final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onImageEventListener != null) {
                    onImageEventListener.onImageLoadError(e);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, the view's own click handling still runs, and the
        // event counts as handled if either takes it.
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // sWidth and sHeight are set together with bitmap and are positive, so the division below
        // never divides by zero.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Scale of one source pixel on screen when the image fits the view.
        float fit = Math.min(getWidth() / (float) sWidth, getHeight() / (float) sHeight);
        float scale = zoomed ? doubleTapZoomScale : fit;
        matrix.reset();
        // Each bitmap pixel covers sampleSize source pixels: a 4000 px wide source at sample 2 is
        // a 2000 px bitmap, and in a 1000 px view the fit scale is 0.25, so the bitmap is drawn at
        // 0.5.
        matrix.postScale(scale * sampleSize, scale * sampleSize);
        if (zoomed) {
            // The source point under the tap stays under the tap.
            float fitLeft = (getWidth() - sWidth * fit) / 2f;
            float fitTop = (getHeight() - sHeight * fit) / 2f;
            // The tap is mapped back to source pixels through the fitted layout: in a 1000x1000
            // view with a 4000x2000 source, fit is 0.25 and fitTop is 250, so a tap at (500,500)
            // is source (2000,1000), and at scale 1 the translation is (-1500,-500).
            float sx = (zoomX - fitLeft) / fit;
            float sy = (zoomY - fitTop) / fit;
            matrix.postTranslate(zoomX - sx * scale, zoomY - sy * scale);
        } else {
            // The fitted image is centred, with its spare space split evenly on both sides.
            matrix.postTranslate((getWidth() - sWidth * fit) / 2f, (getHeight() - sHeight * fit) / 2f);
        }
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
