/*
 * Builds a CustomDialog with a date picker and a 24-hour time picker, and seeds them from a
 * yyyy-MM-dd HH:mm string or the current time. selectedDateText stays updated in that format as
 * either picker changes. createDialog must come first, because it creates the dialog and pickers
 * that initPickers and onDateChanged use. Both change callbacks funnel into onDateChanged, which
 * reads the pickers directly rather than its arguments. Below Lollipop the title mirrors the
 * current pick; from Lollipop on it shows a fixed prompt and the date picker enforces minDate.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import com.zenvolio.app3013.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {

    DatePicker datePicker;
    TimePicker timePicker;
    Activity activity;
    ViewFlipper flipper;
    private String initialDate;
    /**
     * Latest pick as yyyy-MM-dd HH:mm, first set when createDialog calls onDateChanged.
     */
    String selectedDateText;
    CustomDialog dialog;
    /**
     * Earliest selectable date in epoch milliseconds, applied only on Lollipop and later.
     */
    private long minDate;

    private final long minuteMillis = 60 * 1000L;
    private float dialogAlpha =0.8f;
    public DateTimePickerDialog(Activity context, String initDate, long minDate) {
        this.activity = context;
        this.initialDate = initDate;
        this.minDate = minDate;
    }

    /**
     * Returns the part of text before (direction "front") or after (any other direction) the first
     * ("index") or last (any other position) match of textToFind, or "" when there is no match.
     * The after part skips only one character, so textToFind should be a single character. E.g.
     * cutAround("a-b-c", "-", "index", "front") is "a", and with "last", "back" it is "c".
     */
    public static String cutAround(String text, String textToFind,
                                   String position, String direction) {
        int indexToCut = 0;

        if (position.equalsIgnoreCase("index")) {
            indexToCut = text.indexOf(textToFind);
        } else {
            indexToCut = text.lastIndexOf(textToFind);
        }

        if (direction.equalsIgnoreCase("front")) {
            if (indexToCut != -1) {
                return text.substring(0, indexToCut);
            }
        } else {
            if (indexToCut != -1) {
                return text.substring(indexToCut + 1, text.length());
            }
        }
        return "";
    }

    /**
     * Splits a yyyy-MM-dd HH:mm string at the space, dashes and colon. A string missing any part
     * leaves an empty piece, and Integer.valueOf then throws NumberFormatException. Seconds and
     * milliseconds keep the current time's values.
     */
    private Calendar parseDateTime(String dateTime) {

        Calendar calendar = Calendar.getInstance();
        String date = cutAround(dateTime, " ", "index", "front");
        String time = cutAround(dateTime, " ", "index", "back");

        String year = cutAround(date, "-", "index", "front");

        date = cutAround(date, "-", "index", "back");
        String month = cutAround(date, "-", "index", "front");
        date = cutAround(date, "-", "index", "back");
        String day = date;

        String hour = cutAround(time, ":", "index", "front");
        String min = cutAround(time, ":", "index", "back");

        // Calendar months are zero-based, hence month minus one.
        calendar.set(Integer.valueOf(year.trim()),
                Integer.valueOf(month.trim()) - 1,
                Integer.valueOf(day.trim()), Integer.valueOf(hour.trim()),
                Integer.valueOf(min.trim()));

        return calendar;
    }

    public CustomDialog createDialog(final TextView tv) {
        dialog = new CustomDialog(activity, dialogAlpha);
        View dateTimeLayout = dialog.setCustomView(R.layout.dialog_commom_data);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        timePicker = (TimePicker) dateTimeLayout
                .findViewById(R.id.timepicker);
        flipper = (ViewFlipper) dateTimeLayout.findViewById(R.id.fliper);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
        // Blocking descendant focus keeps the pickers' inner text fields from taking focus.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // 初始化日期与时间
        initPickers(datePicker, timePicker);

        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            dialog.setTitle(initialDate);
        }
        dialog.setPositiveListener(new PreviousStepClickListener(this));
        dialog.setNegativeButton(activity.getString(R.string.next_step), new NextStepClickListener(this,tv));
        dialog.show();
        // Seeds selectedDateText from the pickers now that they hold the initial value; the zero
        // arguments are ignored.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }


    public void initPickers(DatePicker picker,TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        // An empty initialDate is replaced with the current time, so the pre-Lollipop title set in
        // createDialog has text.
        if (initialDate != null && !"".equals(initialDate)) {
            calendar = parseDateTime(initialDate);
        } else {
            initialDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        }
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            dialog.setTitle("请选择日期");
            picker.setMinDate(minDate);
        }
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }


    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Reads all five fields from the pickers rather than the callback arguments, so
        // onTimeChanged and the seeding call with null and zeros both work.
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());

        selectedDateText = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(calendar.getTime());

        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            dialog.setTitle(selectedDateText);
        }

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onDateChanged(null, 0, 0, 0);
    }

}
