/*
 * Lets a user pick how long a given role is silenced in a given channel and sends that duration,
 * in milliseconds, to the server. Four preset rows carry fixed millisecond durations in their
 * check icons' tags. A custom row opens a panel of three wheels, and that panel's ok button turns
 * the days, hours and minutes fields into a custom duration. The icon held in selectedView is the
 * single visible check mark, and its tag is the value ok_time sends through addSilence. Callers
 * build the intent with createIntent so both ids are present.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.SilenceAddParam;
import com.zenvolio.app.view.loopview.LoopView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class CircleMemberForbidTimeActivity extends TopBarActivity {

    private long channelId;
    long roleId;
    private Handler handler;
    RelativeLayout timePanel;
    ObjectAnimator animOut;
    ObjectAnimator animIn;
    private ImageView tenMinIv, oneHourIv, twoHourIv, oneDayIv, customIv;
    private TextView customTv;
    Button okBtn;
    private View selectedView;
    /**
     * Start at 2 days, 0 hours and 0 minutes, matching the initial wheel positions 2, 0 and 0 set
     * in onLeftLongClick.
     */
    long days = 2, hours = 0, minutes = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_forbid_time);
        setTitle("禁言时长");
        // Both ids default to -1 when absent and are sent to the server as they are.
        channelId = getIntent().getLongExtra("channel_id", -1);
        roleId = getIntent().getLongExtra("role_id",-1);
        // Runnables posted to it run on the main thread later, after the current click handling
        // returns.
        handler = new Handler();
        onLeftLongClick();
    }

    /**
     * Stores the two ids under the keys onCreate reads.
     */
    public static Intent createIntent(Activity activity, long channelId, long roleId) {
        Intent intent = new Intent(activity, CircleMemberForbidTimeActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    private void onLeftLongClick() {
        timePanel = (RelativeLayout) findViewById(R.id.rl_select_time);
        LoopView dayLoopView = (LoopView) findViewById(R.id.loopview_day);
        LoopView hourLoopView = (LoopView) findViewById(R.id.loopview_hour);
        final LoopView minLoopView = (LoopView) findViewById(R.id.loopview_min);

        setupLoopView(dayLoopView);
        setupLoopView(hourLoopView);
        setupLoopView(minLoopView);


        ArrayList<String> dayList = new ArrayList<>();
        ArrayList<String> hourList = new ArrayList<>();
        ArrayList<String> minuteList = new ArrayList<>();
        // Each wheel entry is the string of its own index, so a position equals its value: 0 to 29
        // days, 0 to 23 hours, 0 to 59 minutes.
        for (int i = 0; i <= 29; i++) {
            dayList.add(String.valueOf(i));
        }
        dayLoopView.setArrayList(dayList);
        dayLoopView.setPosition(2);
        dayLoopView.setListener(new ForbidDayListener(this));

        for (int i = 0; i <= 23; i++) {
            hourList.add(String.valueOf(i));
        }
        hourLoopView.setArrayList(hourList);
        hourLoopView.setPosition(0);
        hourLoopView.setListener(new ForbidHourListener(this));

        for (int i = 0; i <= 59; i++) {
            minuteList.add(String.valueOf(i));
        }
        minLoopView.setArrayList(minuteList);
        minLoopView.setPosition(0);
        minLoopView.setListener(new ForbidMinuteListener(this));
        LinearLayout tenMing = (LinearLayout) findViewById(R.id.ll_ten_min);
        LinearLayout oneHour = (LinearLayout) findViewById(R.id.ll_one_hour);
        LinearLayout twoHour = (LinearLayout) findViewById(R.id.ll_tw_hour);
        LinearLayout oneDay = (LinearLayout) findViewById(R.id.ll_one_day);
        LinearLayout custom = (LinearLayout) findViewById(R.id.ll_custom);
        tenMinIv = (ImageView) findViewById(R.id.img_ten_min);
        oneHourIv = (ImageView) findViewById(R.id.img_one_hour);
        twoHourIv = (ImageView) findViewById(R.id.img_tw_hour);
        oneDayIv = (ImageView) findViewById(R.id.img_one_day);
        customTv = (TextView) findViewById(R.id.tv_custom);
        customIv = (ImageView) findViewById(R.id.img_custom);

        // preset durations in milliseconds
        tenMinIv.setTag(600000L);
        oneHourIv.setTag(3600000L);
        twoHourIv.setTag(43200000L);
        oneDayIv.setTag(86400000L);
        // The ten-minute preset, 600000 ms, starts selected and visible; every other check icon
        // starts invisible so only one shows.
        selectedView = tenMinIv;
        oneHourIv.setVisibility(View.INVISIBLE);
        oneDayIv.setVisibility(View.INVISIBLE);
        twoHourIv.setVisibility(View.INVISIBLE);
        customIv.setVisibility(View.INVISIBLE);
        tenMing.setOnClickListener(this);
        oneHour.setOnClickListener(this);
        twoHour.setOnClickListener(this);
        oneDay.setOnClickListener(this);
        custom.setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        // The panel container is clickable too, but its id matches no case in onClick, so only
        // super.onClick acts on it.
        findViewById(R.id.rl_select_time).setOnClickListener(this);
        okBtn = (Button) findViewById(R.id.ok_time);
        okBtn.setOnClickListener(this);
    }

    private void showPanel() {
        //正在播放消失的动画
        if (animOut != null && animOut.isRunning()) {
            // Skipping while the hide animation runs keeps a quick second tap from restarting the
            // panel midway.
            return;
        }
        // The panel is made invisible rather than gone before ShowPanelRunnable runs, and the send
        // button is removed while the panel is open.
        timePanel.setVisibility(View.INVISIBLE);
        okBtn.setVisibility(View.GONE);
        handler.post(new ShowPanelRunnable(this));
    }

    private void hidePanel() {
        // A hide request is dropped while the show animation runs; otherwise HidePanelRunnable is
        // posted on a new main-thread Handler.
        if (animIn == null || !animIn.isRunning()) {
            new Handler().post(new HidePanelRunnable(this));
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_ten_min:
                // A preset first closes an open custom panel, then moves the single visible check
                // mark to its own icon.
                if (timePanel.getVisibility() == View.VISIBLE) {
                    hidePanel();
                }
                selectedView.setVisibility(View.INVISIBLE);
                selectedView = tenMinIv;
                tenMinIv.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_one_hour:
                if (timePanel.getVisibility() == View.VISIBLE) {
                    hidePanel();
                }
                selectedView.setVisibility(View.INVISIBLE);
                selectedView = oneHourIv;
                oneHourIv.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_tw_hour:
                if (timePanel.getVisibility() == View.VISIBLE) {
                    hidePanel();
                }
                selectedView.setVisibility(View.INVISIBLE);
                selectedView = twoHourIv;
                twoHourIv.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_one_day:
                if (timePanel.getVisibility() == View.VISIBLE) {
                    hidePanel();
                }
                selectedView.setVisibility(View.INVISIBLE);
                selectedView = oneDayIv;
                oneDayIv.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_custom:
                // The custom row only toggles the panel; the selection moves to customIv only when
                // the panel's ok is pressed.
                if (timePanel.getVisibility() == View.VISIBLE) {
                    hidePanel();
                } else {
                    showPanel();
                }
                break;
            case R.id.ok_time:
                // Unboxes the selected icon's Long tag; customIv becomes selected only after its
                // tag is set below, so the tag is never null here.
                addSilence((long) (selectedView.getTag()));
                break;
            //自定义时间的取消
            case R.id.cancel:
                hidePanel();
                break;
            //自定义时间的确定
            case R.id.ok:
                long day = days;
                long hour = hours;
                long minute = minutes;
                // An all-zero choice keeps the panel open and leaves the current selection
                // unchanged.
                if (day == 0 && hour == 0 && minute == 0) {
                    BaseUtils.showToastShort(this, "请选择有效时间");
                    return;
                }

                // Only non-zero parts are shown, so 1 day, 0 hours and 30 minutes becomes 1天30分钟.
                StringBuilder sbString = new StringBuilder();
                if (day != 0) {
                    sbString.append(day).append("天");
                }
                if (hour != 0) {
                    sbString.append(hour).append("小时");
                }
                if (minute != 0) {
                    sbString.append(minute).append("分钟");
                }
                customTv.setText(sbString.toString());
                hidePanel();
                selectedView.setVisibility(View.INVISIBLE);
                selectedView = customIv;
                // Computed in long because day is long: 1 day 2 hours 30 minutes gives 86400000 +
                // 7200000 + 1800000 = 95400000 ms, and the maximum of 29 days 23 hours 59 minutes,
                // 2591940000, is larger than an int can hold.
                long time = day * 24 * 60 * 60 * 1000 + hour * 60 * 60 * 1000 + minute * 60 * 1000;
                customIv.setTag(time);
                customIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void addSilence(long waitTime){
        SilenceAddParam param = new SilenceAddParam(AppApplication.getAccessToken());
        param.setApiCid(channelId);
        param.setApiModifyRid(roleId);
        param.setApiWaitTime(waitTime);
        // waitTime goes both into the request and to the response listener.
        sendRequest(new ApiRequest(param, new ForbidTimeResponseListener(this, this, waitTime), new ForbidTimeErrorListener(this, this)));
    }

    public void setupLoopView(LoopView loopView) {
        // Called on each wheel before its items and position are set.
        loopView.initDefaults();
        loopView.setTextSize(20f);
    }
}
