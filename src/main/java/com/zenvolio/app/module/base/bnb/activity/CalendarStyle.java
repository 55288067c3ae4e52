/*
 * Holds the drawing settings shared by CalendarView: colors and weekday labels fixed in the
 * constructor, plus grid sizes and Paint objects built in initPaints. CalendarView.onMeasure first
 * stores the display-based width and height here, then onLayout calls initPaints, and onDraw reads
 * the sizes and paints, so the paints stay null until that sequence has run.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.graphics.Color;
import android.graphics.Paint;

import com.zenvolio.app3013.R;

class CalendarStyle {

    final CalendarView view;

    /**
     * Seven column labels, Sunday first, matching the column order CalendarView.calculateDays
     * uses.
     */
    public String[] weekNames;

    /** 屏幕密度. */
    public float density;

    public int screenWidth, screenHeight;
    /** 顶部固定行高. */
    public float headerHeight;
    /** 格子行高. */
    public float rowHeight;
    /** 格子列宽. */
    public float cellWidth;

    public int normalTextColor, disabledTextColor,occupiedBgColor, todayTextColor, statusTextColor, selectedBgColor;

    public Paint weekPaint;
    public Paint dayPaint;
    public Paint statusPaint;
    public Paint fillPaint;
    public Paint grayPaint;

    CalendarStyle(CalendarView view) {
        this.view = view;
        normalTextColor = view.getResources().getColor(R.color.new_black);
        disabledTextColor = Color.parseColor("#AAAAAA");
        occupiedBgColor = Color.parseColor("#F1F1F1");
        selectedBgColor = view.getResources().getColor(R.color.blue);
        // Today's label reuses the selection color, so both come from one resource.
        todayTextColor = selectedBgColor;
        statusTextColor = Color.WHITE;

        weekNames = new String[] { "日", "一", "二",
                "三", "四", "五", "六" };
    }

    public void initPaints() {
        // One seventh of the height goes to the weekday header and the rest is split into six
        // rows; for example a height of 1260 gives a 180 header and rows of 180.
        headerHeight = screenHeight / 7.0f;
        rowHeight = (screenHeight - headerHeight) / 6.0f;
        // Seven equal columns across the full width.
        cellWidth = screenWidth / 7.0f;

        grayPaint = new Paint();
        grayPaint.setColor(disabledTextColor);

        weekPaint = new Paint();
        weekPaint.setColor(normalTextColor);
        weekPaint.setAntiAlias(true);
        float weekSize = view.getResources().getDimension(R.dimen.new_text_size_large);
        weekPaint.setTextSize(weekSize);

        dayPaint = new Paint();
        dayPaint.setColor(normalTextColor);
        dayPaint.setAntiAlias(true);
        float daySize = view.getResources().getDimension(R.dimen.new_text_size_large);
        dayPaint.setTextSize(daySize);

        statusPaint = new Paint();
        statusPaint.setColor(normalTextColor);
        statusPaint.setAntiAlias(true);
        float statusSize = view.getResources().getDimension(R.dimen.new_text_size_micro_plus);
        statusPaint.setTextSize(statusSize);

        // Each background draw overwrites this paint's color, so the color set here is only the
        // initial value.
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(selectedBgColor);
    }
}
