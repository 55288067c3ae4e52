/*
 * Draws an optional drawable over the image at the view's full size and passes the view's pressed
 * and other states on to it.
 */
package com.zenvolio.app.view.foreground;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An image with a drawable over it, e.g. a shade that shows while the image is pressed.
 */
public class ForegroundImageView extends ImageView {

    private Drawable foregroundDrawable;

    public ForegroundImageView(Context context) {
        super(context);
    }

    @Override
    public void setForeground(Drawable drawable) {
        if (foregroundDrawable != null) {
            // Detaches the old drawable so it can no longer ask this view to redraw.
            foregroundDrawable.setCallback(null);
        }
        foregroundDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            // Gives the new drawable the current state right away, so a press already in progress
            // shows.
            drawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // The view only redraws on a drawable's invalidate calls when this returns true for it, so
        // an animated foreground needs this.
        return who == foregroundDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
            foregroundDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (foregroundDrawable != null) {
            // Bounds are set on every draw so they follow size changes; drawing after super puts
            // the drawable on top of the image.
            foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            foregroundDrawable.draw(canvas);
        }
    }
}
