/*
 * A looping wheel of text rows. dragOffset records how far a drag has moved the rows; onDraw
 * splits it into whole rows, which move the middle item, and a leftover shift in pixels. On
 * release, onTouchEvent rounds the drag the same way, so the wheel settles on the row drawn in the
 * middle, resets the drag and reports the new position. wrap keeps every index in the list's
 * range, so indexes past either end come round again.
 */
package com.zenvolio.app.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts that goes round: past the last item comes the first again. Dragging turns it;
 * on release it settles on the item nearest its middle and tells the listener.
 */
public class LoopView extends View {

    /**
     * Seven rows set the default height; onDraw draws from -4 to 4, one extra row above and below,
     * so rows sliding in during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 7;

    private List<String> items = new ArrayList<String>();
    private int position;
    /**
     * Pixels the rows are dragged from the rest position (positive: down).
     */
    private float dragOffset;
    private float lastY;
    private int itemHeight;
    private OnItemSelectedListener listener;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    /**
     * Default look: 16sp text, dark middle row between two grey lines, grey outer rows.
     */
    public void initDefaults() {
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF313131);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAFAFAF);
        linePaint.setColor(Color.LTGRAY);
        setTextSize(16f);
    }

    /**
     * Text size in sp; the row height follows it.
     */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        // The row height is twice the text size, e.g. 16sp at density 2 gives 32px text, 64px rows
        // and a default height of 7 × 64 = 448px.
        itemHeight = (int) (px * 2);
        requestLayout();
        invalidate();
    }

    public void setArrayList(ArrayList<String> list) {
        items = list;
        // The wheel restarts at the first item, because the old position may not exist in the new
        // list.
        position = 0;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public int getSelectedItem() {
        return position;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Java's % keeps the sign, so the size is added before the second %, e.g. -1 with 5 items
     * gives (-1 + 5) % 5 = 4. An empty list would divide by zero, which is why onDraw and
     * onTouchEvent return early on it.
     */
    private int wrap(int index) {
        int size = items.size();
        return ((index % size) + size) % size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Whole rows dragged, e.g. 64px rows and dragOffset 100 give shift 2, offset 100 - 128 =
        // -28 and center position - 2, so a downward drag brings earlier items to the middle.
        int shift = Math.round(dragOffset / itemHeight);
        float offset = dragOffset - shift * itemHeight;
        int center = position - shift;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            // The middle row uses the dark paint only while it lies within half a row of the
            // centre.
            Paint paint = i == 0 && Math.abs(offset) < itemHeight / 2f ? centerPaint : outerPaint;
            // ascent is negative, so subtracting half of (ascent + descent) centres the glyphs on
            // the row's centre line instead of sitting them on it.
            float y = centerY + i * itemHeight + offset - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(items.get(wrap(center + i)), getWidth() / 2f, y, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the same rounding as onDraw, e.g. position 0 with dragOffset 100 and 64px
                // rows gives wrap(-2), the second-to-last item.
                position = wrap(position - Math.round(dragOffset / itemHeight));
                dragOffset = 0;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                break;
        }
        // Consumes every event, so the MOVE and UP events that follow a DOWN reach this view.
        return true;
    }
}
