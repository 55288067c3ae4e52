package com.zenvolio.app.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.lidroid.xutils.http.HttpHandler;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.GsonRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.lidroid.xutils.http.HttpHandler;
import com.zenvolio.app.network.transfer.RequestTagManager;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.RotateProgressDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: the interest the screen acts for, requests tagged with the screen (so that
 * onDestroy cancels them) carrying the current role's id, the loading dialog, the status bar modes
 * and the list of live screens.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Screens alive now, oldest first.
     */
    private static final List<BaseActivity> liveActivities = new ArrayList<BaseActivity>();

    /**
     * Interest id of the role this screen acts for: the key of AppApplication.getCurrentUserRole.
     */
    public long userId;
    /**
     * The same interest id as userId, under the name some screens read.
     */
    protected long interestId;
    public LayoutInflater layoutInflater;
    protected LayoutInflater inflater;
    /**
     * Set by the login screens when they were opened from another screen rather than at start.
     */
    public boolean externalMode;

    private RotateProgressDialog progressDialog;
    /**
     * False while a screen change runs: touches are then swallowed.
     */
    private boolean touchEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveActivities.add(this);
        layoutInflater = getLayoutInflater();
        inflater = layoutInflater;
        setUserId(AppApplication.getCachedInterestId());
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        RestfulClient.cancel(this);
        RequestTagManager.cancelRequests(this);
        liveActivities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public void setUserId(long interestId) {
        this.userId = interestId;
        this.interestId = interestId;
    }

    public long getRoleId() {
        return userId;
    }

    public long getIid() {
        return userId;
    }

    public long getCurrentIid() {
        return userId;
    }

    /**
     * The interest id of this screen (userId). Not getUserId: Context has a getUserId of its own.
     */
    public long getInterestId() {
        return userId;
    }

    public long getCurrentInterestId() {
        return userId;
    }

    /**
     * Sends the request tagged with tag, with the current role's id (0 when there is none). With
     * showProgress the loading dialog shows until a response listener hides it.
     */
    public void sendRequestWithTag(GsonRequest request, Object tag, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        UserRole role = AppApplication.getCurrentUserRole(userId);
        RestfulClient.executeWithTag(request, tag, role != null ? role.getId() : 0L);
    }

    public void sendRequest(GsonRequest request, boolean showProgress) {
        sendRequestWithTag(request, this, showProgress);
    }

    public void sendRequest(GsonRequest request) {
        sendRequest(request, true);
    }

    public void executeRequest(GsonRequest request, boolean showProgress) {
        sendRequest(request, showProgress);
    }

    public void executeRequest(GsonRequest request) {
        sendRequest(request, true);
    }

    /**
     * Registers an upload so that onDestroy cancels it.
     */
    public void bindOssCallback(OSSAsyncTask task) {
        RequestTagManager.addAsyncTask(this, task);
    }

    /**
     * Registers a download so that onDestroy cancels it.
     */
    public void bindXUtilsCallback(HttpHandler handler) {
        RequestTagManager.addHttpHandler(this, handler);
    }

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new RotateProgressDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        hideProgress();
    }

    public void dismissProgress() {
        hideProgress();
    }

    public void dismissLoading() {
        hideProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void hideKeyboard() {
        BaseUtils.hideSoftInput(this);
    }

    /**
     * Finishes every other live screen, so that this one is left alone in the task.
     */
    public void finishAllButCurrent() {
        for (BaseActivity activity : new ArrayList<BaseActivity>(liveActivities)) {
            if (activity != this) {
                activity.finish();
            }
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !touchEnabled || super.dispatchTouchEvent(ev);
    }

    /**
     * The view group that holds the screen's own layout.
     */
    public ViewGroup getContentLayout() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * Lets the root of the screen's layout keep clear of the status bar (true) or draw under it.
     */
    public void setRootFitsSystemWindows(boolean fits) {
        ViewGroup content = getContentLayout();
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /**
     * Makes the status bar see-through, so that the layout draws under it.
     */
    public void setTransparentStatusBar(boolean transparent) {
        if (transparent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setStatusColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    public void setStatusBarColor(int color) {
        setStatusColor(color);
    }

    /**
     * With tint the status bar takes the top bar's colour, without it it is clear.
     */
    public void setTintStatusBarEnabled(boolean enabled) {
        setStatusColor(enabled ? getResources().getColor(R.color.navigation_bg_dark) : Color.TRANSPARENT);
    }

    /**
     * Full screen: status and navigation bars hide until the user swipes them back.
     */
    public void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
