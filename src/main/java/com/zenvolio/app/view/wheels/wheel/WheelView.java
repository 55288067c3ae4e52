package com.zenvolio.app.view.wheels.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.view.wheels.adapter.WheelTextAdapter;

/**
 * A wheel of texts turned by dragging or flinging; it settles on the item nearest its middle,
 * which is the current item. Five rows show, the middle one between two lines, the outer ones
 * under a fading shadow.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelTextAdapter adapter;
    private int currentItem;
    /**
     * Pixels the rows are moved from the rest position (positive: down); kept within one row by
     * doScroll.
     */
    int scrollingOffset;
    boolean isScrollingPerformed;
    final WheelScroller scroller;
    private final WheelDataObserver dataObserver = new WheelDataObserver(this);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private boolean drawShadows = true;
    private final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0xEEFFFFFF, 0x00FFFFFF});
    private final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0xEEFFFFFF, 0x00FFFFFF});

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, new WheelScrollHandler(this));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelTextAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        adapter.registerDataSetObserver(dataObserver);
        invalidateWheel(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to the item at index, kept within the items.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        scrollingOffset = 0;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /**
     * Style of the two lines around the middle row: width in pixels (0: one pixel), colour and
     * opacity (0 to 1).
     */
    public void setLineStyle(int width, int color, float alpha) {
        linePaint.setStrokeWidth(width > 0 ? width : 1);
        linePaint.setColor(color);
        linePaint.setAlpha((int) (alpha * Color.alpha(color)));
        invalidate();
    }

    public void setWheelBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Redraws after the adapter changed; with clearCaches the size is measured again too.
     */
    void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            requestLayout();
        }
        invalidate();
    }

    void notifyScrollingStarted() {
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    void notifyScrollingFinished() {
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    /**
     * Moves the rows by delta pixels: each whole row passed changes the current item, and at
     * either end the wheel stops.
     */
    void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int itemHeight = adapter.getItemHeight();
        scrollingOffset += delta;
        int count = scrollingOffset / itemHeight;
        int target = currentItem - count;
        if (target < 0) {
            target = 0;
            count = currentItem;
            scrollingOffset = Math.min(scrollingOffset, count * itemHeight + itemHeight / 2);
        } else if (target >= adapter.getItemsCount()) {
            target = adapter.getItemsCount() - 1;
            count = currentItem - target;
            scrollingOffset = Math.max(scrollingOffset, count * itemHeight - itemHeight / 2);
        }
        currentItem = target;
        scrollingOffset -= count * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = adapter != null ? adapter.getItemHeight() : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        int itemHeight = adapter.getItemHeight();
        int centerY = getHeight() / 2;
        textPaint.setTextSize(adapter.getTextSize());
        textPaint.setColor(adapter.getTextColor());
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                canvas.drawText(adapter.getItemText(index), getWidth() / 2f,
                        centerY + i * itemHeight + scrollingOffset + baseline, textPaint);
            }
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (drawShadows) {
            topShadow.setBounds(0, 0, getWidth(), centerY - itemHeight / 2);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, centerY + itemHeight / 2, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() && adapter != null && scroller.onTouchEvent(event);
    }
}
