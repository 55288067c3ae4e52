/*
 * Darkens its image with a translucent black filter while it is pressed.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that darkens while it is pressed.
 */
public class PressedColorChangeImageView extends ImageView {

    public PressedColorChangeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Alpha 0x66 (102 of 255) black, applied in SRC_ATOP mode, shades only the image's own
            // pixels.
            setColorFilter(Color.argb(0x66, 0, 0, 0));
        } else {
            clearColorFilter();
        }
    }
}
