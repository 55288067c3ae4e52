/*
 * Presents a CalendarView as a dialog-style screen for picking a date or date range, or, for type
 * 2, for showing per-day room numbers fetched from the server. Launchers pass a type plus either
 * preset start_time and end_time or bnbId and roomId. onCreate runs onShow, which wires the month
 * buttons, the outside area and date selection, and then onHide, which applies the extras
 * according to type. finishWithResult returns a range as start_time and end_time with RESULT_OK,
 * and queryRoomNums sends the count request, passing this activity to its response and error
 * listeners.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.bnb.BnbPackageNumResponse;
import com.zenvolio.app3013.R;

import java.util.Date;

public class CalendarDialogActivity extends BaseActivity{
    CalendarView calendarView;
    TextView titleView;
    private ImageButton leftButton;
    private ImageButton rightButton;
    /**
     * bnbId and roomId are read from the extras only for type 2; other types leave them at 0.
     */
    long bnbId;
    long roomId;

    private void onShow(){
        calendarView = (CalendarView) findViewById(R.id.calendar);
        //设置可选时间范围多选
        calendarView.setSelectMore(true);
        leftButton = (ImageButton) findViewById(R.id.calendarLeft);
        titleView = (TextView) findViewById(R.id.calendarCenter);
        rightButton = (ImageButton) findViewById(R.id.calendarRight);
        findViewById(R.id.emptyView).setOnClickListener(new FinishClickListener(this));
        Date date = new Date();
        // Today's date sets the initial month and title; onHide may later replace the title with a
        // preset start date.
        calendarView.setCalendarData(date);
        titleView.setText(calendarView.getYearAndmonth());
        leftButton.setOnClickListener(new PreviousMonthClickListener(this));
        rightButton.setOnClickListener(new NextMonthClickListener(this));
        calendarView.setOnItemClickListener(new DateSelectBridge(this));
        // onHide must run after the views are found and the calendar data is set, because it
        // writes selections and the title into them.
        onHide();


    }

    /**
     * The Intent returns the times under the same keys that startCalendarForResult sends in, so
     * the caller reads them back symmetrically.
     */
    void finishWithResult(long startTime,long endTime){
        Intent intent=new Intent();
        intent.putExtra("start_time",startTime);
        intent.putExtra("end_time",endTime);
        setResult(RESULT_OK,intent);
        finish();
    }

    void queryRoomNums(long bnbId,long roomId, long startDate, long endDate){
        // The null guard covers calls made before onShow has looked up the calendar view.
        if (calendarView!=null){
            calendarView.setDates(null);
        }
        ApiParam param = new ApiParam();
        param.putParam("bnbId",bnbId);
        // userId comes from BaseActivity and is sent as iid.
        param.putParam("iid", userId);
        param.putParam("roomId",roomId);
        param.putParam("startDate",startDate);
        param.putParam("endDate",endDate);
        param.setUrl(ApiUrls.BNB_BASE_URL+ "/v1/room/num/list");
        param.setResponseClazz(BnbPackageNumResponse.class);
        sendRequest(new ApiRequest(param, new DatesResponseListener(this, this, true),
                new DatesErrorListener(this, this)));

    }

    /**
     * Starts without expecting a result; pair it with type 2 so onHide reads bnbId and roomId and
     * queries the counts.
     */
    public static void startCalendar(long bnbId, long roomId, Fragment fragment, int type){
        Intent intent=new Intent(fragment.getActivity(),CalendarDialogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bnbId",bnbId);
        intent.putExtra("roomId",roomId);
        fragment.startActivity(intent);
    }

    /**
     * Preset times of 0 or less mean no preselection, because onHide applies only positive values.
     */
    public static void startCalendarForResult(long startTime, long endTime, Fragment fragment, int type, int requestCode){
        Intent intent=new Intent(fragment.getActivity(),CalendarDialogActivity.class);
        intent.putExtra("start_time",startTime);
        intent.putExtra("end_time",endTime);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent,requestCode);
    }

    private void onHide(){
        long startTime = getIntent().getLongExtra("start_time", 0);
        // A positive start time preselects that date and moves the title to it, overriding the
        // current-month title set in onShow.
        if (startTime > 0) {
            Date date = new Date();

            date.setTime(startTime);
            calendarView.setSelectedStartDate(date);
            titleView.setText(calendarView.showDate(date));
        }
        long endTime = getIntent().getLongExtra("end_time", 0);
        if (endTime > 0) {
            Date date = new Date();
            date.setTime(endTime);
            calendarView.setSelectedEndDate(date);
        }
        int type = getIntent().getIntExtra("type", -1);
        // Type 2 makes the calendar read-only and loads counts for the current and next month, but
        // only when both ids are positive; type 3 switches to single-date selection; any other
        // type, including the -1 default, keeps range selection.
        if (type == 2) {
            //设置日历不可点击
            calendarView.setClick(false);
            roomId = getIntent().getLongExtra("roomId", 0);
            bnbId = getIntent().getLongExtra("bnbId",0);
        if (roomId>0 && bnbId >0){
            queryRoomNums(bnbId,roomId,calendarView.getNowMonthTime(),calendarView.getNextMonthTime());
        }

        } else if (type == 3) {
            calendarView.setSelectMore(false);
            // End is set equal to start, so a single-day pick still has matching range ends.
            calendarView.setSelectedEndDate(calendarView.getSelectedStartDate());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_dialog);
        onShow();
    }

}
