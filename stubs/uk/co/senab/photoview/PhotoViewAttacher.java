package uk.co.senab.photoview;

import android.view.View;

/**
 * Part of the small working replacement for PhotoView (uk.co.senab.photoview), which no package
 * registry serves: holds the tap listener type that PhotoView takes.
 */
public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    /** Told of a single tap on the view, at x, y in the view's pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
