/*
 * Draws a six-row, seven-column month grid under a weekday header and lets the user pick one day,
 * or a start and an end day, by touch. onMeasure sizes the view from the display, onLayout builds
 * the paints in CalendarStyle, and each onDraw rebuilds the cell-to-day table with calculateDays
 * before painting days, booking labels and the selection. One Calendar instance is shared and
 * reset by many methods, so each use sets its time first. A day is hit-tested on ACTION_DOWN,
 * committed on ACTION_UP and reported through DateSelectListener; only days from today up to 62
 * days ahead can be chosen.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.module.base.bnb.bean.BnbNumBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历控件.
 * <ul>
 *  <li>显示指定月份</li>
 *  <li>选择日期</li>
 * </ul>
 */
public class CalendarView extends View implements View.OnTouchListener {

    /**
     * Booking window in milliseconds: 62 × 24 × 60 × 60 × 1000 = 5,356,800,000, beyond the int
     * range, so the long suffix keeps the product from overflowing.
     */
    private final long maxRangeMillis=62L*24*60*60*1000;//62天

    private CalendarStyle style;
    private Calendar calendar;

    /**
     * Day of month shown in each of the 42 cells, index 0 top-left and 41 bottom-right; cells
     * before firstDayOffset hold the previous month's tail and cells from lastDayIndex on hold the
     * next month's start.
     */
    private int[] dayNumbers = new int[42];

    private Date today;
    private Date displayDate;
    /**
     * Index of the cell holding day 1; calculateDays keeps it between 1 and 7, so the first row
     * always shows at least one day of the previous month.
     */
    private int firstDayOffset;

    /**
     * Index just past the displayed month's last day, i.e. firstDayOffset plus the month's length.
     */
    private int lastDayIndex;
    /**
     * Dates in the first and last cells of the grid, which lie in the neighbouring months;
     * drawSelection uses them to skip ranges that miss the grid.
     */
    private Date monthStartDate, monthEndDate;
    /**
     * In range mode, true once an end day has been chosen, so the next tap starts a new range.
     */
    private boolean endSelected = false;
    /** 鼠标按下时选中的格子索引. */
    private int selectedIndex;
    /** 开始日期的时间. */
    private Date selectedStartDate;
    /** 结束日期的时间. */
    private Date selectedEndDate;
    /** 单日选择的时刻. */
    private Date touchedDate;

    /**
     * False picks a single day; true picks a start day and then an end day.
     */
    private boolean selectMore=false;
    /**
     * When false, touches change nothing and the grid shows booking status instead of the
     * selection.
     */
    private boolean clickable=true;

    /**
     * Per-day room data read by getBookStatus; null or empty means no status labels.
     */
    private List<BnbNumBean> dateBeans;

    private DateSelectListener selectListener;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Full line height of the paint's font, descent minus the negative ascent, used to place
     * baselines inside a cell.
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return 1-满
     *         2-有房
     *         0-无
     */
    private int getBookStatus(int year, int month,int day){
        // Month is the zero-based Calendar.MONTH value. The first bean on the given day decides:
        // remaining rooms above zero and not special gives 2, anything else gives 1. The loop
        // leaves the shared calendar on the last bean examined.
        if(dateBeans!=null && dateBeans.size()>0){
            for (BnbNumBean dateBean : dateBeans) {
                calendar.setTimeInMillis(dateBean.getDate());
                if(calendar.get(Calendar.YEAR)==year && calendar.get(Calendar.MONTH)==month&&calendar.get(Calendar.DATE)==day){
                    if(dateBean.getRem()>0&&!dateBean.isSpecial()){
                        return 2;
                    }else{
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Stores the touched cell's date in touchedDate only when it lies inside the displayed month
     * and the booking window. Other taps clear touchedDate.
     */
    private void selectDayAt(float x, float y) {
        // Cleared first so a tap on the header, a filler cell or a day outside the window commits
        // nothing on ACTION_UP.
        touchedDate = null;
        if (y > style.headerHeight) {
            int col = 1 + (int)Math.floor(x / style.cellWidth);
            // The +1 and -1 cancel, giving a zero-based row while col is one-based.
            int row = 1 + (int)Math.floor((y - style.headerHeight) / Float.valueOf(style.rowHeight)) - 1;
            // Example: with cellWidth 154 and rowHeight 180, a tap at x 200 and 400 below the
            // header gives col 2, row 2 and index 2 + 14 - 1 = 15.
            selectedIndex = col + (row * 7) - 1;
            // 未使用的格子,则退出方法
            calendar.setTime(displayDate);
            // The calendar keeps displayDate's year, month and time of day; only the day changes.
            calendar.set(Calendar.DATE, dayNumbers[selectedIndex]);
            // Filler cells belong to other months and cannot be picked; returning here also skips
            // the redraw.
            if (isBeforeMonth(selectedIndex) || isAfterMonth(selectedIndex)) {
                return;
            }
            // 日期超出最大范围不能预定
            if(today.getTime()+maxRangeMillis>=calendar.getTimeInMillis()){
                //不能选择过往日期
                if(today.getTime()<=calendar.getTimeInMillis()){
                    // Reached only for days from today through today plus 62 days; past days fall
                    // through to the redraw with touchedDate still null.
                    touchedDate = calendar.getTime();
                }
            }else{
                return;
            }
        }
        invalidate();
    }

    /**
     * Treats cells min to max-1 as days of cal's month, records the cell equal to
     * selectedStartDate in indexes[0] and the one equal to selectedEndDate in indexes[1], and
     * stops at the end cell; a match needs identical millisecond values, time of day included.
     */
    private void findIndexes(int min, int max, Calendar cal, int[] indexes) {
        Date dt;
        for (int i = min; i < max; i++) {
            cal.set(Calendar.DATE, dayNumbers[i]);
            dt = cal.getTime();
            if (dt.compareTo(selectedStartDate) == 0) {
                indexes[0] = i;
            }
            if (dt.compareTo(selectedEndDate) == 0) {
                indexes[1] = i;
                break;
            }
        }
    }

    /** 绘制选择的日期范围. */
    private void drawSelection(Canvas canvas) {

        // 选中范围完全在这个月之外
        if (selectedEndDate.before(monthStartDate) || selectedStartDate.after(monthEndDate)) {
            return;
        }

        // -1 means the date has not been found in the grid.
        int[] indexes = { -1, -1 };
        calendar.setTime(displayDate);
        calendar.add(Calendar.MONTH, -1);
        // Searches the three parts of the grid in order, each with the calendar set to the month
        // that part belongs to, and stops once the end cell is found.
        findIndexes(0, firstDayOffset, calendar, indexes);

        if (indexes[1] == -1) {
            calendar.setTime(displayDate);
            findIndexes(firstDayOffset, lastDayIndex, calendar, indexes);
        }

        if (indexes[1] == -1) {
            calendar.setTime(displayDate);
            calendar.add(Calendar.MONTH, 1);
            findIndexes(lastDayIndex, 42, calendar, indexes);
        }

        // A start not found lies before the grid, so shading begins at the first cell; an end not
        // found lies after it, so shading runs to the last.
        if (indexes[0] == -1) indexes[0] = 0;
        if (indexes[1] == -1) indexes[1] = 41;

        for (int i = indexes[0]; i <= indexes[1]; i++) {
            // Only days of the displayed month are shaded, even when the range reaches into filler
            // cells.
            if (!isBeforeMonth(i) && !isAfterMonth(i)) {
                drawDayBackground(canvas, i, style.selectedBgColor);
                drawDayText(canvas, i, "" + dayNumbers[i], style.statusTextColor);
                // The start label is checked first, so a one-day selection shows only the check-in
                // or use label, never check-out.
                if(i == indexes[0]){
                    //入住 使用 退房
                    drawDayStatus(canvas, i, selectMore?"入住":"使用", style.statusTextColor);
                }else if(i==indexes[1]){
                    drawDayStatus(canvas, i, "退房", style.statusTextColor);
                }
            }
        }
    }

    /**
     * 绘制背景.
     * @param i 格子位置索引
     * @param c 背景色
     */
    private void drawDayBackground(Canvas canvas, int i, int c) {
        int col = getColumn(i);
        int row = getRow(i);

        style.fillPaint.setColor(c);
        // Rows and columns are one-based, so row 1 starts right under the header.
        float top = style.headerHeight + ((row - 1) * style.rowHeight);
        canvas.drawRect(style.cellWidth * (col-1), top, style.cellWidth * (col-1) + style.cellWidth, top + style.rowHeight, style.fillPaint);
    }

    /**
     * 绘制内容.
     * @param i 格子位置索引
     * @param txt
     * @param c 文字颜色
     */
    private void drawDayText(Canvas canvas, int i, String txt, int c) {
        int col = getColumn(i);
        int row = getRow(i);

        style.dayPaint.setColor(c);
        // Baseline one day-text line below the row top; x centres the measured text in the cell.
        float top = style.headerHeight + ((row - 1) * style.rowHeight) + getTextHeight(style.dayPaint);
        canvas.drawText(txt, (col - 1) * style.cellWidth + ((style.cellWidth - style.dayPaint.measureText(txt)) / 2), top,
                style.dayPaint);
    }

    /**
     * Cells before day 1 belong to the previous month; isAfterMonth marks those from lastDayIndex
     * on as the next month's.
     */
    private boolean isBeforeMonth(int index) {
        return index < firstDayOffset;
    }

    private void drawDayStatus(Canvas canvas, int i, String txt, int c){
        int col = getColumn(i);
        int row = getRow(i);

        style.statusPaint.setColor(c);
        // Status text sits one status-text line below the day number's line.
        float top = style.headerHeight + ((row - 1) * style.rowHeight) + getTextHeight(style.dayPaint) + getTextHeight(style.statusPaint);
        String dateText = txt;
        canvas.drawText(dateText, (col - 1) * style.cellWidth + ((style.cellWidth - style.statusPaint.measureText(dateText)) / 2), top, style.statusPaint);
    }

    private boolean isAfterMonth(int index) {
        return index >= lastDayIndex;
    }

    /**
     * One-based column and row; index 15 gives column 2, row 3.
     */
    private int getColumn(int index) {
        return (index % 7) + 1;
    }

    private int getRow(int index) {
        return (index / 7) + 1;
    }

    /**
     * 初始化当前月，当天
     */
    private void init() {
        // Formatting and reparsing with yyyy-MM-dd drops the time of day, so today becomes
        // midnight in the default time zone.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        today=new Date();
        String todayStr=sdf.format(today);
        try {
            today=sdf.parse(todayStr);
            selectedStartDate = selectedEndDate = displayDate = today;
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, today keeps the current time of day.
            selectedStartDate = selectedEndDate = displayDate = today;
        }

        calendar = Calendar.getInstance();
        calendar.setTime(displayDate);
        style = new CalendarStyle(this);
        style.density = getResources().getDisplayMetrics().density;
        this.setOnTouchListener(this);
    }

    /**
     * 计算矩阵，找出每个日期在矩形中的位置
     */
    private void calculateDays() {
        // 日历可显示月的第一天以及前后月的一部分
        calendar.setTime(displayDate);
        calendar.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the Sunday-first columns.
        int dayPosition = calendar.get(Calendar.DAY_OF_WEEK);
        // A month starting on Sunday is pushed to the second row, so firstDayOffset becomes 7
        // instead of 0.
        if(dayPosition==1){//星期天
            dayPosition=8;
        }

        int currentDay;
        // 填充本月
        firstDayOffset = dayPosition-1;
        dayNumbers[firstDayOffset] = 1;
        // 获取上个月的最后一天日期
        if (firstDayOffset > 0) {
            // Day 0 rolls back to the previous month's last day, e.g. 31; with firstDayOffset 3,
            // cells 2, 1 and 0 get 31, 30 and 29.
            calendar.set(Calendar.DATE, 0);
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            for (int i = firstDayOffset - 1; i >= 0; i--) {
                dayNumbers[i] = currentDay;
                currentDay--;
            }
            // 第一天的日历
            calendar.set(Calendar.DATE, dayNumbers[0]);
        }
        monthStartDate = calendar.getTime();

        // 填充下个月
        calendar.setTime(displayDate);
        calendar.add(Calendar.MONTH, 1);
        // Day 0 of the next month is the displayed month's last day, which gives its length.
        calendar.set(Calendar.DATE, 0);
        int daysInMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Cell firstDayOffset already holds 1; this fills 2 up to the month's length.
        for (int i = 1; i < daysInMonth; i++) {
            dayNumbers[i + firstDayOffset] = i + 1;
        }

        lastDayIndex = firstDayOffset + daysInMonth;
        // Next-month cells count up from 1; with firstDayOffset 3 and 30 days, cells 33 to 41 get
        // 1 to 9.
        for (int i = lastDayIndex; i < 42; i++) {
            dayNumbers[i] = i - (firstDayOffset + daysInMonth) + 1;
        }

        if(lastDayIndex<42){
            // Moves from the displayed month's last day into the next month so dayNumbers[41] is
            // applied there.
            calendar.add(Calendar.DATE, 1);
        }
        calendar.set(Calendar.DATE, dayNumbers[41]);
        monthEndDate = calendar.getTime();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Weekday labels sit with their baseline one text height above the grid, centred in each
        // column.
        float offsetTop = style.headerHeight - getTextHeight(style.weekPaint);
        for (int i = 0; i < style.weekNames.length; i++) {
            float x = style.cellWidth * i + ((style.cellWidth - style.weekPaint.measureText(style.weekNames[i])) / 2);
            canvas.drawText(style.weekNames[i], x, offsetTop, style.weekPaint);
        }

        // The day table is rebuilt on every draw, so a changed displayDate takes effect on the
        // next invalidate.
        calculateDays();
        // 所显示的日历为当前月时标出今天
        calendar.setTime(displayDate);
        // Year and zero-based month joined as a string identify the displayed month for comparison
        // with today's.
        String month = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH);
        calendar.setTime(today);
        int index = -1;
        if(month.equals("" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH))) {
            // Cell of today, e.g. day 10 with firstDayOffset 3 is cell 12; stays -1 when another
            // month is shown.
            index = calendar.get(Calendar.DAY_OF_MONTH) + firstDayOffset - 1;
        }
        // 绘制6行7列
        for (int i = 0; i < 42; i++) {
            int textColor = style.normalTextColor;
            if (isBeforeMonth(i)){
                textColor = style.disabledTextColor;
            } else if (isAfterMonth(i)){
                textColor = style.disabledTextColor;
            } else {
                // Days before today or past today plus 62 days are greyed like filler cells.
                calendar.setTime(displayDate);
                calendar.set(Calendar.DATE, dayNumbers[i]);
                //超出选择范围的日期
                if(today.getTime()>calendar.getTimeInMillis()||today.getTime()+maxRangeMillis<calendar.getTimeInMillis()){
                    textColor = style.disabledTextColor;
                }
            }
            //不可点击时显示房态
            if(textColor!=style.disabledTextColor && !clickable){
                // Compares color values, so only enabled days of the displayed month get a booking
                // label.
                calendar.setTime(displayDate);
                calendar.set(Calendar.DATE, dayNumbers[i]);
                // Status 1 shades the cell and marks it full, status 2 marks rooms available,
                // status 0 adds nothing.
                int bookStatus = getBookStatus(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));
                if(bookStatus==1){
                    //满
                    drawDayBackground(canvas, i, style.occupiedBgColor);
                    drawDayStatus(canvas, i, "房满", textColor);
                }else if(bookStatus==2){
                    drawDayStatus(canvas, i, "有房", textColor);
                }
            }
            // Today's cell shows a label in place of its number.
            if (index != -1 && i==index) {
                drawDayText(canvas, i, "今天", style.todayTextColor);
            }else{
                drawDayText(canvas, i, "" + dayNumbers[i], textColor);
            }

        }
        // Drawn last so the selection covers the cells painted above.
        if(clickable){
            drawSelection(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilds cell sizes and paints from the dimensions onMeasure stored; onDraw needs them,
        // so a changed layout has to come before the first draw.
        if (changed) {
            style.initPaints();
        }
        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: width is the full display width and height 60
        // percent of the display height, e.g. 2400 gives 1440.
        style.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        style.screenHeight = (int)(this.getResources().getDisplayMetrics().heightPixels*0.6);
        int width = View.MeasureSpec.makeMeasureSpec(style.screenWidth,
                View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(style.screenHeight,
                View.MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
        super.onMeasure(width, height);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When not clickable, events are still consumed but nothing changes.
        if(clickable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Hit-tests on press; the choice is only committed on release.
                    selectDayAt(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchedDate != null) {

                        if (selectMore) {
                            if (!endSelected) {
                                // A tap before the start restarts the range at that day without
                                // notifying the listener.
                                if (touchedDate.before(selectedStartDate)) {
                                    selectedStartDate = touchedDate;
                                    selectedEndDate = touchedDate;
                                    endSelected = false;
                                    invalidate();
                                    break;
                                }
                                // Completes the range and notifies; tapping the start day itself
                                // gives equal start and end.
                                selectedEndDate = touchedDate;
                                endSelected = true;

                                //回调
                                selectListener.onDatesSelected(selectedStartDate,selectedEndDate,touchedDate);

                            } else {
                                // After a completed range, the next tap starts a new one, again
                                // without a callback.
                                selectedStartDate = touchedDate;
                                selectedEndDate = touchedDate;
                                endSelected = false;
                            }
                        } else {
                            // Single mode sets start and end to the same day and notifies at once;
                            // selectListener has to be set before any selection is committed.
                            selectedStartDate = touchedDate;
                            selectedEndDate = touchedDate;
                            //回调
                            selectListener.onDatesSelected(selectedStartDate, selectedEndDate, touchedDate);
                        }
                        invalidate();
                    }
                    break;
            }
        }
        // Returning true for ACTION_DOWN is what keeps ACTION_UP arriving at this listener.
        return true;
    }

    public void setCalendarData(final Date time){
        calendar.setTime(time);
        invalidate();
    }

    public void setClick(boolean clickable) {
        this.clickable = clickable;
    }

    public void setDates(List<BnbNumBean> dates) {
        this.dateBeans = dates;
        invalidate();
    }

    public void setOnItemClickListener(DateSelectListener listener) {
        selectListener = listener;
    }

    public void setSelectMore(boolean b) {
        this.selectMore = b;
    }

    public void setSelectedEndDate(Date d) {
        // Marks the range complete so the next tap starts a new range.
        selectedEndDate = d;
        endSelected = true;
        invalidate();
    }

    public void setSelectedStartDate(Date d) {
        selectedStartDate = d;
        invalidate();
    }

    public String prevMonth() {
        calendar.setTime(displayDate);
        // Calendar.add clamps the day of month, e.g. the 31st becomes the 30th in a 30-day month.
        calendar.add(Calendar.MONTH,-1);
        displayDate = calendar.getTime();
        invalidate();
        return getYearAndmonth();
    }

    public String showDate(Date date){
        displayDate = date;
        invalidate();
        return getYearAndmonth();
    }

    public String nextMonth(){
        calendar.setTime(displayDate);
        calendar.add(Calendar.MONTH, 1);
        displayDate = calendar.getTime();
        invalidate();
        return getYearAndmonth();
    }

    public boolean isSelectMore() {
        return selectMore;
    }

    /**
     * 获取下个月第一天的时间戳
     * @return
     */
    public long getNextMonthTime(){
        calendar.setTime(displayDate);
        calendar.add(Calendar.MONTH, 1);
        // First day of the month after the displayed one, keeping displayDate's time of day;
        // together with getNowMonthTime it bounds the displayed month.
        calendar.set(Calendar.DATE,1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取本月第一天的时间戳
     * @return
     */
    public long getNowMonthTime(){
        calendar.setTime(displayDate);
        calendar.set(Calendar.DATE,1);
        return calendar.getTimeInMillis();
    }

    public Date getSelectedEndDate() {
        return selectedEndDate;
    }

    public Date getSelectedStartDate() {
        return selectedStartDate;
    }

    public String getYearAndmonth() {
        calendar.setTime(displayDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.MONTH is zero-based, so 2 becomes "03" in the returned yyyy-MM text.
        String monthString = month < 10 ? ("0" + month) : ("" + month);
        return year + "-" + monthString;
    }
}
