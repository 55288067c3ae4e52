/*
 * Blurs a snapshot of the main content off the UI thread and, if that works, shows the result in
 * the owning menu fragment's overlay image. The owner supplies the snapshot, the blur routine, the
 * overlay view, its fade animator and the side menu. On the UI thread, a non-null drawable makes
 * the overlay visible, fades it in and animates the menu items from the current index to the last
 * visible index.
 */
package com.zenvolio.app.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.zenvolio.app3013.R;

class BlurBackgroundTask extends AsyncTask<Object, Void, BitmapDrawable> {
    final LeftMenuFragment owner;
    final Bitmap bitmap;

    BlurBackgroundTask(LeftMenuFragment owner, Bitmap bitmap) {
        super();
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    protected BitmapDrawable doInBackground(Object... params) {
        return blurInBackground(params);
    }

    protected BitmapDrawable blurInBackground(Object... params) {
        final Activity activity = owner.getActivity();
        // A detached fragment has no activity. Returning null here makes onBlurred skip all
        // overlay and menu work.
        if (activity == null) {
            return null;
        }
        final View mainContent = activity.findViewById(R.id.content_frame);
        return owner.blurBackground(bitmap, mainContent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onPostExecute(BitmapDrawable bm) {
        onBlurred(bm);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onBlurred(BitmapDrawable bm) {
        // A null result covers both a detached fragment and a null snapshot, and leaves the
        // overlay unchanged.
        if (bm != null) {
            owner.overlayView.setVisibility(View.VISIBLE);
            owner.overlayView.setImageDrawable(bm);
            owner.overlayAnimator.start();
            owner.sideMenu.animateItems(owner.currentIndex(), owner.lastVisibleIndex());
        }
    }
}
