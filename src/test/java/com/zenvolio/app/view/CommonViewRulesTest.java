/*
 * Drives the shared custom views through measure, layout and synthetic MotionEvents inside one
 * set-up activity, and records what their listeners report. Tags are clicked in normal and delete
 * mode. The LoopView wheel is dragged across both ends of its list. SimpleMonthView is tapped in
 * cells worked out from its measured size. KeyboardLayout is laid out at changing heights.
 */
package com.zenvolio.app.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvolio.app.module.outdoors.bean.CalendarDay;
import com.zenvolio.app.view.common.KeyboardLayout;
import com.zenvolio.app.view.common.SimpleMonthView;
import com.zenvolio.app.view.loopview.LoopView;
import com.zenvolio.app.view.tag.TagItem;
import com.zenvolio.app.view.tag.TagListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Rules of the shared views: tags, the looping wheel, the month grid and the keyboard layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonViewRulesTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and metaState is 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void layout(View view, int width, int height) {
        // The width is exact and the height is only a ceiling, so the view picks its own height.
        // layout then places it at that measured size from the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    @Test
    public void tagTapReachesListenerAndDeleteModeTakesTheTagAway() {
        TagListView tags = new TagListView(activity, null);
        TagItem first = new TagItem();
        first.setText("徒步");
        TagItem second = new TagItem();
        second.setTitle("露营");
        tags.setTags(Arrays.asList(first, second));
        List<TagItem> tapped = new ArrayList<TagItem>();
        tags.setOnTagClickListener((view, item) -> tapped.add(item));

        tags.getChildAt(0).performClick();
        assertEquals(2, tags.getChildCount());
        tags.setDeleteMode(true);
        // In delete mode a click still reaches the listener, since tapped ends up holding both
        // tags, and it also removes that tag's view, leaving one child.
        tags.getChildAt(1).performClick();

        assertEquals(Arrays.asList(first, second), tapped);
        assertEquals(1, tags.getChildCount());
    }

    @Test
    public void loopViewSettlesOnTheNearestItemAndGoesRound() {
        LoopView loop = new LoopView(activity, null);
        loop.setArrayList(new ArrayList<String>(Arrays.asList("0", "1", "2", "3")));
        List<Integer> selected = new ArrayList<Integer>();
        loop.setListener(selected::add);
        // Gives the wheel a parent before it is measured and laid out.
        new FrameLayout(activity).addView(loop);
        layout(loop, 300, 2000);
        // The row height is taken as a seventh of the measured height, matching the seven visible
        // rows this test assumes.
        int row = loop.getMeasuredHeight() / 7;

        // Dragging down by one row and a bit from the first item shows the last one.
        loop.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 100));
        // On release, 1.3 rows rounds to one row. From index 0 one row back wraps in a list of
        // four to index 3.
        loop.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 100 + row * 1.3f));
        loop.onTouchEvent(touch(MotionEvent.ACTION_UP, 10, 100 + row * 1.3f));
        // Dragging up by two rows goes on past the end to item 1.
        loop.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 500));
        // From index 3, two rows forward gives (3 + 2) mod 4 = 1.
        loop.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 500 - row * 2));
        loop.onTouchEvent(touch(MotionEvent.ACTION_UP, 10, 500 - row * 2));

        // Each release reports exactly one selection, and in order.
        assertEquals(Arrays.asList(3, 1), selected);
    }

    @Test
    public void monthTapSelectsOnlyDaysWithinRangeAndFilter() {
        SimpleMonthView month = new SimpleMonthView(activity);
        List<CalendarDay> days = new ArrayList<CalendarDay>();
        month.setOnDayClickListener((view, day) -> days.add(day));
        // The factory enables only even days, so odd days ignore taps.
        month.setDayIsEnableFactory((year, m, day) -> day % 2 == 0);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("year", 2017);
        params.put("month", 2);       // March 2017 starts on a Wednesday
        params.put("week_start", 1);  // Sunday first
        params.put("range_min", 8);
        // Days before the 8th are out of range. Day 10 is still accepted with range_max at -1, so
        // -1 leaves the end open.
        params.put("range_max", -1);
        month.setMonthParams(params);
        layout(month, 700, 5000);
        // The measured height holds five rows of cells here, so the middle of the second row is at
        // cell + cell / 2.
        int cell = month.getMeasuredHeight() / 5;

        // Row 1: Sunday 5 .. Saturday 11; tap 6 (before range_min), 9 (odd) and 10.
        for (int column : new int[]{1, 4, 5}) {
            // At 700 px wide, each of the seven columns is 100 px, so column * 100 + 50 is a
            // column's centre. Columns 1, 4 and 5 of the second row hold days 6, 9 and 10. Only
            // ACTION_UP is sent, and it is enough for a tap.
            month.onTouchEvent(touch(MotionEvent.ACTION_UP, column * 100 + 50, cell + cell / 2));
        }

        assertEquals(1, days.size());
        assertEquals(10, days.get(0).day);
        // The reported month is 2, the same zero-based value that was set.
        assertEquals(2, days.get(0).month);
    }

    @Test
    public void keyboardLayoutTellsOpeningAndClosing() {
        KeyboardLayout layout = new KeyboardLayout(activity, null);
        List<Integer> states = new ArrayList<Integer>();
        layout.setOnkbdStateListener(states::add);
        // The first layout at 800 only sets the reference height and reports nothing. Shrinking to
        // 500 reports SHOW, and growing back to 800 reports HIDE.
        layout.layout(0, 0, 480, 800);
        layout.layout(0, 0, 480, 500);
        layout.layout(0, 0, 480, 800);

        assertEquals(Arrays.asList(KeyboardLayout.KEYBOARD_STATE_SHOW, KeyboardLayout.KEYBOARD_STATE_HIDE), states);
    }
}
