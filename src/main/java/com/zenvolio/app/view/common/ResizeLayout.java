package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Reports its size changes, e.g. when the soft keyboard shrinks the screen, as
 * (width, height, old width, old height).
 */
public class ResizeLayout extends RelativeLayout {

    private OnScrollChangedListener resizeListener;

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnScrollChangedListener listener) {
        this.resizeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizeListener != null) {
            resizeListener.onScrollChanged(w, h, oldw, oldh);
        }
    }
}
