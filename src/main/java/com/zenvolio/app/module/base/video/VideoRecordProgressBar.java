/*
 * Draws recording progress as filled rectangles: a secondary segment from the left edge, the
 * primary segment after it up to the progress point, and a thin indicator just past that. While
 * progress is 0 the view blinks the indicator at the left edge by posting ProgressBlinkTask, which
 * flips state between LIGHT and DARK. Any nonzero progress cancels the task and switches to IDLE,
 * the only state that draws the bars. Window visibility changes stop or restart blinking while not
 * IDLE.
 */
package com.zenvolio.app.module.base.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoRecordProgressBar extends View {
    private Paint progressPaint;
    private Paint secondaryProgressPaint;
    private Paint indicatorPaint;

    private int max = 100;
    private int progress;
    private int secondaryProgress;
    private int indicatorWidth;
    private Context context;
    /**
     * Shared with ProgressBlinkTask, which toggles it.
     */
    IndicatorState state = IndicatorState.DARK;
    /**
     * Null until the first blink starts; ProgressBlinkTask re-posts whatever this field holds, so
     * each restart removes the old task before assigning and posting a new one.
     */
    ProgressBlinkTask blinkTask;

    public VideoRecordProgressBar(Context context) {
        super(context);
        init(context);
    }

    public VideoRecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoRecordProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: density 3 gives 0.67
        // * 3 + 0.5 = 2.51, so 2 px.
        return (int) (context.getResources().getDisplayMetrics().density * dp + .5f);
    }

    private void init(Context context) {
        this.context = context;
        progressPaint = new Paint();
        secondaryProgressPaint = new Paint();
        indicatorPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#07a2db"));
        secondaryProgressPaint.setStyle(Paint.Style.FILL);
        secondaryProgressPaint.setColor(Color.parseColor("#4ed7ff"));
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#5fd6f9"));
        indicatorWidth = dpToPx(.67f);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setSecondaryProgressColor(int color) {
        secondaryProgressPaint.setColor(color);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Negative values are ignored and leave both the progress and the blink state as they
        // were.
        if (progress >= 0) {
            this.progress = progress;
            if (this.progress != 0) {
                // as long as there is progress we don't need to blink
                removeCallbacks(blinkTask);
                state = IndicatorState.IDLE;
                invalidate();
            } else {
                // Removing the pending task before posting a new one keeps a single blink chain
                // running for the view.
                removeCallbacks(blinkTask);
                state = IndicatorState.DARK;
                blinkTask = new ProgressBlinkTask(this);
                post(blinkTask);
            }
        }
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress >= 0) {
            this.secondaryProgress = secondaryProgress;
            // Calling setProgress again with the unchanged primary value refreshes the state and
            // redraws, and restarts blinking if progress is still 0.
            setProgress(progress);
        }
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // No redraw is requested here; the new max takes effect at the next onDraw.
        this.max = max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == IndicatorState.LIGHT) {
            canvas.drawRect(0, 0, indicatorWidth, getMeasuredHeight(), indicatorPaint);
        }
        if (state == IndicatorState.IDLE) {
            // Widths scale with max: progress 40 of max 100 on a 1000 px view gives 400 px. The
            // secondary rectangle starts at 0 and the primary starts where the secondary ends.
            int progressWidth = progress * getMeasuredWidth() / max;
            int secondaryProgressWidth = secondaryProgress * getMeasuredWidth() / max;
            canvas.drawRect(0, 0, secondaryProgressWidth, getMeasuredHeight(), secondaryProgressPaint);
            canvas.drawRect(secondaryProgressWidth, 0, progressWidth, getMeasuredHeight(), progressPaint);
            canvas.drawRect(progressWidth, 0, progressWidth + indicatorWidth, getMeasuredHeight(), indicatorPaint);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // In IDLE the bars do not animate, so visibility changes need no action.
        if (state != IndicatorState.IDLE) {
            if (visibility == View.VISIBLE) {
                removeCallbacks(blinkTask);
                blinkTask = new ProgressBlinkTask(this);
                post(blinkTask);
            } else {
                removeCallbacks(blinkTask);
            }
        }
    }

}
