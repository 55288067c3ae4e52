/*
 * Keeps two optional arrow images in step with a horizontal scroller: the left arrow shows only
 * while content lies off to the left, and the right arrow only while more content lies to the
 * right. Visibility is recomputed on every scroll change. A global layout listener that receives
 * this view is registered at construction. The arrows are supplied from outside through the
 * setters, and each one is ignored while it is null.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {
    private ImageView leftArrow, rightArrow;

    public ScrollListenerHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        registerLayoutListener();
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollGlobalLayoutListener(this));
    }

    /**
     * An arrow's visibility is changed only when it differs from the wanted state; hidden arrows
     * are set to GONE, which frees their layout space.
     */
    final void updateArrowVisibility() {
        if (isAtStart()) {
            if(leftArrow != null && leftArrow.getVisibility() != View.GONE)
                leftArrow.setVisibility(View.GONE);
        } else {
            if(leftArrow != null && leftArrow.getVisibility() != View.VISIBLE)
                leftArrow.setVisibility(View.VISIBLE);
        }

        if (isAtEnd()) {
            if(rightArrow != null && rightArrow.getVisibility() != View.GONE)
                rightArrow.setVisibility(View.GONE);
        } else {
            if(rightArrow != null && rightArrow.getVisibility() != View.VISIBLE)
                rightArrow.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isAtStart() {
        return getScrollX() == 0;
    }

    protected boolean isAtEnd() {
        // No child gives 0, and a child narrower than the view gives a negative maximum; both
        // count as being at the end. For example, a 300px child in a 400px view gives -100, so 0
        // >= -100 and the right arrow is hidden.
        return getMaxScrollX() == 0 || getScrollX() >= getMaxScrollX();
    }

    protected int getMaxScrollX() {
        View child = getChildAt(0);
        // Only the first child is measured, since a HorizontalScrollView holds a single child.
        return child != null ? child.getWidth() - getWidth() : 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateArrowVisibility();
    }

    public void setLeftArrow(final ImageView imageView) {
        this.leftArrow = imageView;
    }

    public void setRightArrow(final ImageView imageView) {
        this.rightArrow = imageView;
    }
}
