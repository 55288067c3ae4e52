/*
 * Lays out one month as a seven-column grid and hands each day's cell to the subclass's drawDay.
 * The constructor and setMonthParams both go through setMonth, which stores year and month and
 * works out today and the day count. firstColumn and rowCount turn those into grid positions,
 * which onMeasure, onDraw and onTouchEvent all use, so size, drawing and taps agree on where each
 * day sits. isEnabled joins the day range with the optional filter; onDraw passes its result to
 * drawDay, and only days it allows reach the day listener.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.module.outdoors.bean.CalendarDay;
import com.zenvolio.app3013.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * One month as a grid of seven columns; subclasses draw each day. The month comes from
 * setMonthParams: "year", "month" (from 0), "week_start" (first column, a Calendar day of the
 * week), "range_min"/"range_max" (first/last day that can be chosen, -1 for none) and
 * "selected_day" (a CalendarDay). A tap on a day that can be chosen reaches the day listener.
 */
public abstract class BaseMonthView extends View {

    protected CalendarDay selectedDate;
    protected boolean showToday = true;
    /**
     * Today's day of the month when the shown month is the current one, else -1.
     */
    protected int today = -1;
    /**
     * Height of each grid row in pixels; the view's height is this times the number of rows.
     */
    protected int cellHeight;
    /**
     * A third of the row height, left for subclasses to size their circles.
     */
    protected int circleRadius;
    /**
     * Holds the label text size in pixels; the constructor also uses it as the selected text size.
     */
    protected int textOffset;
    protected int selectedTextColor;
    protected int todayColor;
    protected int highlightColor;
    protected int normalColor;
    protected final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int year;
    private int month;
    private int weekStart = Calendar.SUNDAY;
    /**
     * Bounds on the day of the month, compared as plain day numbers within the shown month; -1
     * means no bound on that side.
     */
    private int rangeMin = -1;
    private int rangeMax = -1;
    /**
     * Length of the shown month, 28 to 31, set by setMonth.
     */
    private int dayCount;
    private CalendarDaySelectCallback dayClickListener;
    private TitleSelectCallback titleListener;
    private DateFilterCallback dateFilter;

    public BaseMonthView(Context context) {
        this(context, null);
    }

    public BaseMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cellHeight = getResources().getDimensionPixelSize(R.dimen.month_cell_height);
        circleRadius = cellHeight / 3;
        textOffset = getResources().getDimensionPixelSize(R.dimen.month_label_text_size);
        selectedTextColor = getResources().getColor(R.color.month_selected_text);
        todayColor = getResources().getColor(R.color.month_today);
        highlightColor = getResources().getColor(R.color.month_day_enabled);
        normalColor = getResources().getColor(R.color.month_day_disabled);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.month_day_text_size));
        selectedPaint.setColor(getResources().getColor(R.color.month_selected_circle));
        todayPaint.setColor(getResources().getColor(R.color.month_today_circle));
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(textOffset);
        selectedTextPaint.setColor(selectedTextColor);
        // Starts on the current month so the view can draw before setMonthParams; titleListener is
        // still null here, so no title is reported for this first month.
        Calendar now = Calendar.getInstance();
        setMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    public abstract void drawDay(Canvas canvas, int year, int month, int day, int x, int y,
                                 int startX, int stopX, int startY, int stopY, boolean isSelectedDay);

    public void setOnDayClickListener(CalendarDaySelectCallback listener) {
        this.dayClickListener = listener;
    }

    public void setOnYearAndMonthChangeListener(TitleSelectCallback listener) {
        this.titleListener = listener;
    }

    public void setDayIsEnableFactory(DateFilterCallback filter) {
        this.dateFilter = filter;
        invalidate();
    }

    public void setMonthParams(HashMap<String, Object> params) {
        // week_start keeps its previous value when the key is absent, but the range falls back to
        // -1 and selected_day to null. Each value that is present must be an Integer (a
        // CalendarDay for selected_day), or the cast throws.
        if (params.containsKey("week_start")) {
            weekStart = (Integer) params.get("week_start");
        }
        rangeMin = params.containsKey("range_min") ? (Integer) params.get("range_min") : -1;
        rangeMax = params.containsKey("range_max") ? (Integer) params.get("range_max") : -1;
        selectedDate = (CalendarDay) params.get("selected_day");
        Calendar now = Calendar.getInstance();
        setMonth(params.containsKey("year") ? (Integer) params.get("year") : now.get(Calendar.YEAR),
                params.containsKey("month") ? (Integer) params.get("month") : now.get(Calendar.MONTH));
        // The new month may need a different number of rows, so the height must be measured again.
        requestLayout();
    }

    private void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        // Compared before clear() below wipes the current date out of this calendar.
        today = calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
                ? calendar.get(Calendar.DAY_OF_MONTH) : -1;
        // clear() drops the time of day and other leftover fields, so set() names exactly the
        // first of the month and getActualMaximum returns that month's length, e.g. 29 for
        // February of a leap year.
        calendar.clear();
        calendar.set(year, month, 1);
        dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (titleListener != null) {
            titleListener.onTitleSelected(year + "年" + (month + 1) + "月");
        }
    }

    /**
     * Within range_min..range_max and let through by the date filter.
     */
    private boolean isEnabled(int day) {
        return (rangeMin < 0 || day >= rangeMin) && (rangeMax < 0 || day <= rangeMax)
                && (dateFilter == null || dateFilter.isDateEnabled(year, month, day));
    }

    /**
     * Column of the month's first day.
     */
    private int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // Shifts the weekday so weekStart becomes column 0, e.g. the first of the month on a
        // Wednesday (4) with weekStart Monday (2) gives (4 - 2 + 7) % 7 = 2, the third column.
        return (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    private int rowCount() {
        // Rounds the filled cells up to whole weeks, e.g. first column 2 and 31 days gives (2 + 31
        // + 6) / 7 = 5 rows.
        return (firstColumn() + dayCount + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec and always fits every row.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cellHeight * rowCount());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division, so any remainder of the width is left blank at the right edge.
        int cellWidth = getWidth() / 7;
        int column = firstColumn();
        for (int day = 1, row = 0; day <= dayCount; day++) {
            int startX = column * cellWidth;
            int startY = row * cellHeight;
            // Baseline for the day's text, two thirds of the way down the cell.
            int y = startY + cellHeight * 2 / 3;
            drawDay(canvas, year, month, day, startX + cellWidth / 2, y, startX, startX + cellWidth,
                    startY, startY + cellHeight, isEnabled(day));
            if (++column == 7) {
                column = 0;
                row++;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int column = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() / cellHeight);
            // Reverses the layout, e.g. row 1, column 0 with first column 2 gives 7 + 0 - 2 + 1 =
            // day 6. Cells before day 1 and after the last day give numbers outside 1..dayCount,
            // which the next line rejects.
            int day = row * 7 + column - firstColumn() + 1;
            if (day >= 1 && day <= dayCount && isEnabled(day) && dayClickListener != null) {
                dayClickListener.onDaySelected(this, new CalendarDay(year, month, day));
            }
        }
        // Returns true for every event, so the ACTION_UP that follows an ACTION_DOWN is delivered
        // here.
        return true;
    }
}
