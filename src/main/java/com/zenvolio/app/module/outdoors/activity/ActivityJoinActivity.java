/*
 * Lets the user sign up for one event, read from a JSON string in the "obj" extra, using a month
 * calendar, a contact picker and a remark box. onCreate binds the views, then initCalendar anchors
 * the calendar at today. setupDateSelector then either limits which weekdays can be picked or
 * fixes the date to the event start and hides the calendar. Contacts come back from the picker
 * through onActivityResult. Submitting needs the user's role for the event's iid, which is
 * requested through InterestJoiner when none is cached. The chosen day, the contacts and
 * periodMillis are state shared by the click handlers, the request and the final result.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.module.outdoors.bean.ActivityContactInfo;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.module.outdoors.bean.CalendarDay;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivityResponse;
import com.zenvolio.app.view.common.SimpleMonthView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 活动报名
 */
public class ActivityJoinActivity extends TopBarActivity {

    /**
     * Widest bounds the calendar accepts; months are zero-based as in Calendar and Time, so 0 is
     * January and 11 is December. initCalendar replaces rangeMinDay with today, while rangeMaxDay
     * keeps this upper bound.
     */
    private static final CalendarDay MIN_DATE = new CalendarDay(1900, 0, 1);
    private static final CalendarDay MAX_DATE = new CalendarDay(2100, 11, 31);
    private SimpleMonthView calendarView;

    private LinearLayout dateViewLayout;
    TextView yearMonthText;

    HashMap<String, Object> monthParams;
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Week start comes from the default locale's Calendar and is sent to the view as week_start;
     * it relies on calendar being declared, and so initialized, first.
     */
    private int firstDayOfWeek = calendar.getFirstDayOfWeek();

    private EditText remarkEdit;
    private TextView contactText;
    private TextView joinNoticeText;

    private CalendarDay rangeMinDay = MIN_DATE;
    private CalendarDay rangeMaxDay = MAX_DATE;
    /**
     * Chosen sign-up day; while it is null checkInput blocks submitting. For events whose sub type
     * is not 2, setupDateSelector fixes it to the start time.
     */
    CalendarDay selectedDay;

    /**
     * Months after rangeMinDay's month that the calendar shows; 0 is the current month, and it
     * never goes negative because the left arrow stops at 0.
     */
    private int monthOffset;

    ActivityInfo activityInfo;

    /**
     * Contacts returned by the picker under request code 1; null until the picker returns a list,
     * and an empty list still passes checkInput.
     */
    private ArrayList<ActivityContact> selectedContacts;

    /**
     * Read from the "type" extra, 0 when absent; it picks the activityType sent to the server,
     * whether period is sent, and whether the final result carries extra_time.
     */
    int joinType;

    /**
     * The event travels as a JSON string, which onCreate parses back into ActivityInfo.
     */
    public static Intent createIntent(Activity context, String activityInfo) {
        Intent intent = new Intent(context, ActivityJoinActivity.class);
        intent.putExtra("obj", activityInfo);
        return intent;
    }

    /**
     * 将星期位掩码转换为数字串，全部选中时为0
     */
    private String onIndexChanged(int position) {
        // Bit 0 maps to digit 1 and so on up to bit 6 mapping to 7, appended in ascending order,
        // while all seven bits set collapse to "0". For example 0x05 gives "13", 0x41 gives "17",
        // 0x7f gives "0" and 0 gives an empty string; bits above 0x40 are ignored.
        StringBuilder builder = new StringBuilder();
        // 按位
        if ((position & 0x7f) == 0x7f) {
            builder.append(0);
        } else {
            if ((position & 0x01) == 0x01) {
                builder.append(1);
            }

            if ((position & 0x02) == 0x02) {
                builder.append(2);
            }

            if ((position & 0x04) == 0x04) {
                builder.append(3);
            }

            if ((position & 0x08) == 0x08) {
                builder.append(4);
            }

            if ((position & 0x10) == 0x10) {
                builder.append(5);
            }

            if ((position & 0x20) == 0x20) {
                builder.append(6);
            }

            if ((position & 0x40) == 0x40) {
                builder.append(7);
            }
        }

        return  builder.toString();
    }


    /**
     * Stores period for the extra_time result before sending. joinType 0, 1 and 2 become
     * activityType 2, 4 and 3, and any other joinType leaves it at 0. Period is sent only for
     * joinType 0, and remark and period also go to the response listener.
     */
    private void submitJoin(
            long activityId, long iid, long rid,long period, String remark, String data) {
        this.periodMillis = period;
        int activityType = 0;
        switch(joinType) {
            case 0:
                activityType = 2;
                break;
            case 1:
                activityType = 4;
                break;
            case 2:
                activityType = 3;
                break;
        }

        ApiParam apiParam = new ApiParam();
        apiParam.setUrl(ApiUrls.JOIN_ACTIVITY_URL);
        apiParam.setResponseClazz(JoinActivityResponse.class);
        apiParam.putParam("activityId", activityId);
        apiParam.putParam("activityType", activityType);
        apiParam.putParam("iid", iid);
        apiParam.putParam("rid", rid);
        if (joinType == 0) {
            apiParam.putParam("period", period);
        }
        apiParam.putParam("remark", remark);
        apiParam.putParam("infos", data);
        sendRequest(
                new ApiRequest(
                        apiParam,
                        new JoinResponseListener(this, this, remark, period),
                        new MyResponseErrorListener(this)
                )
        );
    }

    /**
     * 判断填写的信息是否有效
     * @return
     */
    private boolean checkInput() {
        // Checks presence only: the day is tested first, and a missing day or a null contact list
        // shows a toast and returns false. An empty contact list is accepted.
        boolean result = false;
        if (selectedDay == null) {
            BaseUtils.showToastShort(this, "\u8bf7\u9009\u62e9\u53c2\u52a0\u65f6\u95f4");
        } else if (selectedContacts == null ) {
            BaseUtils.showToastShort(this, "\u8bf7\u9009\u62e9\u53c2\u52a0\u8054\u7cfb\u4eba");
        } else {
            result = true;
        }
        return result;
    }

    /***
     * 提交数据
     */
    void submitWithRole(UserRole userRole) {
        // Each picked contact is converted to ActivityContactInfo and the list is sent as JSON in
        // infos, so no contacts means an empty list. The role id becomes rid and the chosen day's
        // millis become period.
        ArrayList<ActivityContactInfo> platformContacts = new ArrayList<>();
        if (selectedContacts != null) {
            for (ActivityContact item:selectedContacts) {
                platformContacts.add(ActivityContactInfo.ActivityContact2ActivityContactInfo(item));
            }
        }
        submitJoin(
                activityInfo.getId(),
                activityInfo.getIid(),
                userRole.getId(),
                this.selectedDay.getDateInMillis(),
                remarkEdit.getText().toString(),
                JsonUtils.toJson(platformContacts)
        );
    }

    /**
     * 设置报名的时间
     */
    private void setupDateSelector(ActivityInfo activityInfo) {
        // Sub type 2 limits sign-up to certain weekdays: onIndexChanged turns the subTag bitmask
        // into a digit string, which WeekdayFilter receives as the calendar's day filter. Any
        // other sub type fixes the day to the event start and hides the date section, so the user
        // picks nothing.
        int activityType = BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue();
        if (activityType == 2) {
            int param = BaseUtils.nonNullNumber(activityInfo.getSubTag()).intValue();
            String dayString = onIndexChanged(param);
            calendarView.setDayIsEnableFactory(new WeekdayFilter(this, dayString));
        } else {
            selectedDay = new CalendarDay(activityInfo.getStartTime());
            dateViewLayout.setVisibility(View.GONE);
        }
    }

    private boolean isMinMonth(int year, int position) {
        return rangeMinDay.year == year && rangeMinDay.month == position;
    }

    private boolean isMaxMonth(int year, int position) {
        return rangeMaxDay.year == year && rangeMaxDay.month == position;
    }

    private void updateMonth(int position) {
        // Turns an offset from rangeMinDay's month into a year and a zero-based month. Example:
        // rangeMinDay in month 10 of year Y with position 3 gives 13, so the month is 13 % 12 = 1
        // and the year is Y + 13 / 12 = Y + 1.
        int month = (rangeMinDay.month + position) % 12;
        int _year = (rangeMinDay.month + position) / 12;
        int year = rangeMinDay.year + _year;

        // Only the first and last allowed months carry a bound day, and every other month gets -1
        // for range_min and range_max. With rangeMinDay set to today, offset 0 passes today's day
        // of month as range_min.
        int rangeMin = isMinMonth(year, month) ? rangeMinDay.day : -1;
        int rangeMax = isMaxMonth(year, month) ? rangeMaxDay.day : -1;

        // Writes into the shared monthParams map, so callers must then push it to the view with
        // setMonthParams and invalidate.
        monthParams.put("year", year);
        monthParams.put("month", month);
        monthParams.put("range_min", rangeMin);
        monthParams.put("range_max", rangeMax);
    }


    /**
     * 输入界面
     */
    private void onLeftLongClick() {
        // Binds the form views and sends clicks on the submit button, both month arrows, the
        // year-month title and the contact row to onClick. It must run before initCalendar and
        // setupDateSelector, which use calendarView and dateViewLayout. The notice is rendered
        // from HTML only when it is not empty.
        calendarView = (SimpleMonthView) findViewById(R.id.smv_date);
        LinearLayout selectMemberLayout = (LinearLayout) findViewById(R.id.ll_select_member);
        remarkEdit = (EditText) findViewById(R.id.et_mark);

        ImageView monthLeftImage = (ImageView) findViewById(R.id.iv_month_left);
        ImageView monthRightImage = (ImageView) findViewById(R.id.iv_month_right);
        yearMonthText = (TextView) findViewById(R.id.tv_year_and_month);
        contactText = (TextView) findViewById(R.id.tv_activity_contact);
        dateViewLayout = (LinearLayout) findViewById(R.id.ll_date_view);
        joinNoticeText = (TextView) findViewById(R.id.tv_join_noti);

        findViewById(R.id.btn_submit).setOnClickListener(this);
        monthLeftImage.setOnClickListener(this);
        monthRightImage.setOnClickListener(this);
        yearMonthText.setOnClickListener(this);
        selectMemberLayout.setOnClickListener(this);

        if (!TextUtils.isEmpty(activityInfo.getRegistNotice())) {
            joinNoticeText.setText(Html.fromHtml(activityInfo.getRegistNotice()));
        }
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        // Registers the day and header listeners, then sets rangeMinDay to today in the current
        // time zone so that offset 0 is this month. monthParams is created here, so updateMonth
        // cannot run earlier.
        calendarView.setClickable(true);
        calendarView.setOnDayClickListener(new CalendarDaySelectListener(this));
        calendarView.setOnYearAndMonthChangeListener(new TitleSelectListener(this));

        // get default date
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        this.rangeMinDay = new CalendarDay(time.year, time.month, time.monthDay);
        monthParams = new HashMap<>();
        updateMonth(monthOffset);
        // week_start is added once; updateMonth only overwrites the four date keys, so it stays in
        // the map after later month changes.
        monthParams.put("week_start",firstDayOfWeek);
        calendarView.setMonthParams(monthParams);
        calendarView.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Code 1 is the contact picker. The returned list replaces the previous selection
                // and, if not null, its nicknames are joined with commas, so three contacts give
                // "A,B,C". A null extra clears the selection but leaves the old text on screen.
                selectedContacts = (ArrayList<ActivityContact>) data.getSerializableExtra("contact");
                if (selectedContacts != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectedContacts.size(); i++) {
                        builder.append(selectedContacts.get(i).getNickName());
                        if(i != selectedContacts.size() - 1) {
                            builder.append(",");
                        }
                    }
                    contactText.setText(builder.toString());
                }
            } else if (requestCode == 112) {
                // Code 112 closes the screen with RESULT_OK; for any joinType other than 2, the
                // result carries the submitted day's millis as extra_time.
                if (joinType == 2) {
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("extra_time", periodMillis);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }
    }

    /**
     * Day sent as period in the last submitJoin call, returned as extra_time.
     */
    private long periodMillis;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting needs the user's role in the event's iid; if none is cached,
                // InterestJoiner is called with JoinRolesListener instead of submitting now.
                if (checkInput()) {
                    UserRole userRole =
                            AppApplication.getCurrentUserRole(activityInfo.getIid());
                    if (userRole == null) {
                        InterestJoiner.join(this, activityInfo.getIid(), true,
                                new JoinRolesListener(this));
                    } else {
                        submitWithRole(userRole);
                    }
                }
                break;
            case R.id.iv_month_left:
                // The left arrow never goes before the current month; the right arrow has no upper
                // check here.
                if (monthOffset != 0) {
                    monthOffset--;
                    updateMonth(monthOffset);
                    calendarView.setMonthParams(monthParams);
                    calendarView.invalidate();
                }
                break;
            case R.id.iv_month_right:
                monthOffset++;
                updateMonth(monthOffset);
                calendarView.setMonthParams(monthParams);
                calendarView.invalidate();
                break;
            case R.id.ll_select_member:
                // The picker receives the current selection and joinType, and its result arrives
                // as request code 1.
                Intent intent = ActivityContactActivity.createIntent(this, activityInfo, selectedContacts);
                intent.putExtra("type", joinType);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_activity);
        // Parses the JSON string written by createIntent; the setup calls below all dereference
        // activityInfo.
        activityInfo = JsonUtils.fromJson(
                getIntent().getStringExtra("obj"), ActivityInfo.class);
        joinType = getIntent().getIntExtra("type", 0);

        /**
         * 设置标题
         */
        setTopBarTitle(String.format("%s\u62a5\u540d", getString(R.string.company_event_name)));

        // Order matters: views first, then the calendar, then the date rules, since each step uses
        // fields the previous one set.
        onLeftLongClick();

        initCalendar();

        setupDateSelector(activityInfo);

        // Also requests a role at start-up when none is cached, using a listener separate from the
        // one on the submit path.
        UserRole userRole =
                AppApplication.getCurrentUserRole(activityInfo.getIid());
        if (userRole == null) {
            InterestJoiner.join(this, activityInfo.getIid(), true,
                    new JoinRolesNoopListener(this));
        }
    }

}
