package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Small working replacement for PhotoView (uk.co.senab.photoview), which no package registry
 * serves; written from the app's callers. An ImageView that fits its picture to the view and lets
 * the user zoom it (pinch, or a double tap between 1x and 2x, up to 3x) and drag it while zoomed;
 * a single tap goes to the OnViewTapListener and a long press to the OnLongClickListener.
 */
public class PhotoView extends ImageView {

    /** Most zoom over the fitted picture. */
    private static final float MAX_ZOOM = 3f;

    /** The user's zoom and drag, applied after fitting the picture to the view. */
    private final Matrix zoom;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoom = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(zoomLevel() > 1f ? 1f / zoomLevel() : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoomLevel() > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    update();
                }
                return true;
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called by ImageView's constructor, before zoom exists.
        if (zoom != null) {
            zoom.reset();
            update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaling.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private float zoomLevel() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms by factor about x, y, kept between 1x and MAX_ZOOM; back at 1x the drag goes too. */
    private void zoomBy(float factor, float x, float y) {
        float level = zoomLevel();
        float target = Math.max(1f, Math.min(MAX_ZOOM, level * factor));
        if (target == 1f) {
            zoom.reset();
        } else {
            zoom.postScale(target / level, target / level, x, y);
        }
        update();
    }

    /** Fits the picture to the view (centred, whole) and applies the user's zoom. */
    private void update() {
        Drawable drawable = getDrawable();
        Matrix matrix = new Matrix();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }
}
