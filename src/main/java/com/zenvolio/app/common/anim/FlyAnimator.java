package com.zenvolio.app.common.anim;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Lets a small picture fly from a point of the screen, e.g. a "joined" mark from the button that
 * was tapped, and vanish: it is drawn above the activity's content and removed at the end.
 */
public class FlyAnimator {

    private static final long DURATION = 800;

    private final Activity activity;

    public FlyAnimator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Flies drawable, size x size pixels, from start (window coordinates, as from
     * getLocationInWindow) to end, fading out. A null end flies it straight up out of the window.
     */
    public void startFly(Drawable drawable, int[] start, int[] end, int size) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final ImageView view = new ImageView(activity);
        view.setImageDrawable(drawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = start[0];
        params.topMargin = start[1];
        root.addView(view, params);
        float dx = end == null ? 0 : end[0] - start[0];
        float dy = end == null ? -(start[1] + size) : end[1] - start[1];
        view.animate().translationX(dx).translationY(dy).alpha(0f).setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(view);
                    }
                }).start();
    }
}
