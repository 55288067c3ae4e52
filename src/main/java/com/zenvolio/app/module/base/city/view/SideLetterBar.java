/*
 * Draws a vertical index of 28 equal-height slots (定位, 热门, A to Z) and turns touches on it into
 * label selections. dispatchTouchEvent maps the touch's y coordinate to a slot, reports each newly
 * entered slot to the listener, stores it in selectedIndex so onDraw highlights it, and shows its
 * label in an optional overlay TextView. Lifting or cancelling the touch clears the highlight and
 * hides the overlay. The listener and overlay come from their setters and may stay null.
 */
package com.zenvolio.app.module.base.city.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class SideLetterBar extends View {
    /**
     * Slot order is shared by touch mapping and drawing, and the first two labels are the ones
     * CityIndexUtil returns for non-letter names.
     */
    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private TextView overlay;
    private Paint paint = new Paint();
    private OnLetterChangedListener listener;
    /**
     * -1 means no slot is highlighted; resetting to it on up or cancel lets the next down report
     * even the same slot again.
     */
    private int selectedIndex = -1;
    /**
     * Only gates a transparent fill in onDraw; set true on down, false on up or cancel.
     */
    private boolean isShow = false;

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context) {
        super(context);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // For example, a touch at y=95 on a 560px bar gives (int)(95/560*28)=4, which is "C";
        // touches at or below the bottom edge give 28 or more and are skipped by the range checks.
        final int c = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isShow = true;
                // Only a change of slot is reported, and with no listener set the slot is neither
                // highlighted nor shown in the overlay.
                if (oldSelectedIndex != c) {
                    if (listener != null) {
                        if (c >= 0 && c < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[c]);
                            selectedIndex = c;
                            invalidate();
                            if (overlay != null) {
                                overlay.setVisibility(View.VISIBLE);
                                overlay.setText(LETTERS[c]);

                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging reports each slot as it is entered; isShow keeps the value set on down.
                if (oldSelectedIndex != c) {
                    if (listener != null) {
                        if (c >= 0 && c < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[c]);
                            selectedIndex = c;
                            invalidate();
                            if (overlay != null) {
                                overlay.setVisibility(View.VISIBLE);
                                overlay.setText(LETTERS[c]);
                            }

                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Both end the gesture the same way, so a cancelled drag also hides the overlay.
            case MotionEvent.ACTION_UP:
                isShow = false;
                selectedIndex = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                break;
        }
        // super is never called and every event is consumed, so onTouchEvent and any
        // OnTouchListener never receive touches.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShow) {
            canvas.drawColor(Color.TRANSPARENT);
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: a 560px bar gives 20px slots, and any remainder from a height not
        // divisible by 28 stays empty at the bottom.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is reset after each label, so size, colour and antialiasing are set again
            // on every pass.
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            paint.setColor(getResources().getColor(R.color.city_gray));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.gray_deep));
            }
            // Centres the label: half the view width minus half the measured text width.
            float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slot i, e.g. slot 4 with 20px slots draws at
            // y=100.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.listener = onLetterChangedListener;
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }
}
