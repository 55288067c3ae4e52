package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Tells when the soft keyboard opens or closes, from the layout growing shorter or taller.
 */
public class KeyboardLayout extends RelativeLayout {

    /**
     * Reported when the layout grows taller: the keyboard has closed.
     */
    public static final int KEYBOARD_STATE_HIDE = -2;
    /**
     * Reported when the layout grows shorter: the keyboard has opened.
     */
    public static final int KEYBOARD_STATE_SHOW = -3;

    private IndexChangeListener keyboardListener;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(IndexChangeListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardListener != null && oldh != 0 && h != oldh) {
            keyboardListener.onIndexChanged(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
        }
    }
}
