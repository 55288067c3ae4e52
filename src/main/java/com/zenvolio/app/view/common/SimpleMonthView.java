/*
 * Draws a single day cell for BaseMonthView. The selected date gets a circle labelled "选定", today
 * gets a circle labelled "今天" when showToday is on, and every other day is colored by
 * isSelectedDay. The day number is always drawn last at (x, y) with dayPaint, after each branch
 * has set that paint's color.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class SimpleMonthView extends BaseMonthView {

	public SimpleMonthView(Context context) {
		super(context);
	}
	
	public SimpleMonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SimpleMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void drawDay(Canvas canvas, int year, int month, int day,
			int x, int y, int startX, int stopX, int startY, int stopY, boolean isSelectedDay) {
		// The selected date is checked before today, so a selected day that is also today shows
		// the selected style.
		if (selectedDate != null && selectedDate.day == day
				&& selectedDate.year == year && selectedDate.month == month) {
			// The circle's centre sits a third of a cell height above the number's baseline. Its
			// label sits circleRadius plus textOffset below that centre.
			canvas.drawCircle(x, y-cellHeight/3, circleRadius, selectedPaint);
			dayPaint.setColor(selectedTextColor);
			canvas.drawText("选定", x, y-cellHeight/3+circleRadius+textOffset,
					selectedTextPaint);
		}else if (showToday && today==day) {
			dayPaint.setColor(todayColor);
			canvas.drawCircle(x, y-cellHeight/3, circleRadius, todayPaint);
			canvas.drawText("今天", x, y-cellHeight/3+circleRadius+textOffset,
					selectedTextPaint);
		}else {
			if (isSelectedDay) {
				dayPaint.setColor(highlightColor);
			}else {
				dayPaint.setColor(normalColor);
			}
			
		}
		String dayString = String.format("%d", day);
		canvas.drawText(dayString, x, y, dayPaint);
	}
	
}
