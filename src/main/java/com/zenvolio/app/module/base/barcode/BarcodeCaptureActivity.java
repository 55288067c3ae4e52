/*
 * Runs a continuous QR scanner screen. It first checks that the camera can be opened, then sets up
 * the scanner view, an animated laser line and a network hint. The first decoded text goes to
 * ScanPresenter, which calls back through the ScanView methods to show progress, errors or the
 * next page. The hintShowing flag is shared state that gates scanning: results are ignored while
 * it is true, it turns false only when the laser is shown, and it turns true again once a result
 * is accepted or the network drops. ScanNetworkListener and ShowScannerTask turn the laser on and
 * off, and LaserAnimatorListener keeps it looping.
 */
package com.zenvolio.app.module.base.barcode;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.activity.qc.ScanInterestInfoActivity;
import com.zenvolio.app.activity.qc.ScanRoleInfoActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.account.InterestGetIdResponse;
import com.zenvolio.app.network.restful.api.request.account.UsersRoleScanIdResponse;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app.view.dialog.CustomDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BarcodeCaptureActivity extends TopBarActivity implements ScanView, BarcodeCallback {
    public static final Collection<String> supportedFormats = Collections.singleton("QR_CODE");
    private CompoundBarcodeView barcodeView;
    private ImageView laserView;
    private ObjectAnimator laserAnimator;
    private View networkHintView;
    private com.zenvolio.app.network.NetworkStateListener networkListener;
    /**
     * Starts true so that no result is taken before the laser is first shown; onLeftLongClick
     * clears it, and barcodeResult and showNetworkHint set it again.
     */
    private boolean hintShowing = true;
    private ScanPresenter presenter;

    /**
     * Opening camera 0 and releasing it at once checks whether the camera can be accessed. If it
     * throws, a non-cancellable dialog appears whose button finishes the activity. The early
     * return then leaves barcodeView, laserView and networkListener null, which is why the
     * lifecycle methods test them for null.
     */
    private void setupScanner() {
        Camera c = null;
        try {
            c = Camera.open(0);
            c.setDisplayOrientation(90);
            c.release();
        } catch (Exception e) {
            e.printStackTrace();
            if (c != null) {
                c.release();
            }
            TextButtonsDialog dialog = new TextButtonsDialog().show(BarcodeCaptureActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("无法打开相机，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“拍照/录像”权限。");
            dialog.addButton("确定", new DismissAndFinishClickListener(this, dialog));
            return;
        }
        barcodeView = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        laserView = (ImageView) findViewById(R.id.scannerLaser);
        networkHintView = findViewById(R.id.network_hint);
        if (NetworkReceiver.isNetworkAvailable()) {
            // Posting to laserView delays the laser start until after layout, so
            // startLaserAnimation reads real view heights rather than zero.
            laserView.post(new ShowScannerTask(this));
        } else {
            showNetworkHint();
        }

        // Registered here and removed in onDestroy; a reconnect shows the laser and a disconnect
        // shows the hint.
        networkListener = new ScanNetworkListener(this);
        NetworkReceiver.addNetworkListener(networkListener);

        barcodeView.initializeFromIntent(getIntent());
        // Decoding stays on after each hit and calls barcodeResult for every code it sees, so that
        // method does its own gating.
        barcodeView.decodeContinuous(this);
    }

    final void showNetworkHint() {
        networkHintView.setVisibility(View.VISIBLE);
        hintShowing = true;
        // Stopping the animation before hiding the laser keeps the loop listener from starting it
        // again.
        stopLaserAnimation();
        laserView.setVisibility(View.GONE);
    }

    /**
     * Shows the laser and opens the scanning gate. It is called from ShowScannerTask once layout
     * is done, and from ScanNetworkListener on reconnect.
     */
    public void onLeftLongClick() {
        networkHintView.setVisibility(View.GONE);
        laserView.setVisibility(View.VISIBLE);

        startLaserAnimation();
        hintShowing = false;
    }

    private void startLaserAnimation() {
        int laserHeight = laserView.getHeight();
        int scanFrameHeight = findViewById(R.id.centerFrame).getHeight();
        // Skips a second start while one is running, so repeated reconnect events do not stack
        // animators; a stopped animator is replaced by a new one that uses the current heights.
        if (laserAnimator == null || !laserAnimator.isRunning()) {
            // The line moves from just above the frame top to the frame's bottom edge. With a 10
            // px laser and a 600 px frame it runs from -9 to 600 over 2000 ms, and
            // LaserAnimatorListener repeats it after a 300 ms pause.
            laserAnimator = ObjectAnimator.ofFloat(laserView, "translationY", -laserHeight + 1, scanFrameHeight);
            laserAnimator.setDuration(2000);
            laserAnimator.addListener(new LaserAnimatorListener(this));
            laserAnimator.start();
        }
    }

    private void stopLaserAnimation() {
        if (laserAnimator != null) {
            // Listeners are removed before cancel because cancel also reports the end of the
            // animation, which would otherwise make LaserAnimatorListener start it again.
            laserAnimator.removeAllListeners();
            laserAnimator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qccode_capture);

        // The camera shows through the top bar, which keeps its back button.
        setTopBarBackgroundColor(getResources().getColor(R.color.transparent));
        setTitleVisible(true);

        presenter = new ScanPresenter(this, this);
        setupScanner();
    }

    @Override
    protected void onDestroy() {
        if (networkListener != null) {
            NetworkReceiver.removeNetworkListener(networkListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (barcodeView != null) {
            barcodeView.resume();
        }
        // onStop removed the listeners, so one is added back before the restart. The hintShowing
        // check keeps the laser off while the network hint is up or a scan is being handled.
        if (!hintShowing && laserAnimator != null && !laserAnimator.isRunning()) {
            laserAnimator.addListener(new LaserAnimatorListener(this));
            laserAnimator.start();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (barcodeView != null) {
            barcodeView.pause();
        }

        // Same removal-before-cancel order as stopLaserAnimation, so the laser does not keep
        // looping while the screen is hidden.
        if (laserAnimator != null) {
            laserAnimator.removeAllListeners();
            laserAnimator.cancel();
        }
        super.onStop();
    }

    /**
     * Holds only the latest dialog from showScanProgress; each call creates a new one, and
     * hideScanProgress dismisses only this one.
     */
    private CustomDialog progressDialog;

    @Override
    public void showScanProgress() {
        progressDialog = new CustomDialog(this);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.show();
    }

    @Override
    public void hideScanProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCheckInSuccess() {
        BaseUtils.showToastShort(BarcodeCaptureActivity.this, "签到成功");
        finish();
    }

    @Override
    public void showLoadError() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(BarcodeCaptureActivity.this);
        dialog.setHead("数据加载失败");
        dialog.addButton("确定", new ExitClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        // Canceling the dialog, for example with the back key, finishes the activity just as the
        // button does.
        dialog.getDialog().setOnCancelListener(new ExitCancelListener(this));
    }

    @Override
    public void openInterestPage(InterestGetIdResponse response) {
        Intent intent = new Intent(this, ScanInterestInfoActivity.class);
        // The nested interest object is sent as JSON under extra_data, and the scanner finishes so
        // that back does not return to it.
        intent.putExtra("extra_data", new Gson().toJson(response.getInterest()));
        startActivity(intent);
        finish();
    }

    @Override
    public void openRolePage(UsersRoleScanIdResponse response) {
        Intent intent = new Intent(this, ScanRoleInfoActivity.class);
        intent.putExtra("extra_data", new Gson().toJson(response.getRoleScanInfo()));
        startActivity(intent);
        finish();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Only the first text after the gate opens is handled. The flag closes and the laser stops
        // before the presenter runs, so later decodes of the same code are dropped.
        if (!hintShowing) {
            if (result.getText() != null) {
                hintShowing = true;
                if (laserAnimator != null) {
                    laserAnimator.removeAllListeners();
                    laserAnimator.cancel();
                }
                presenter.handleScanResult(result.getText());
            }
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    /**
     * Fallback for any scanned text that is not an app scheme; the raw text is passed as the url
     * extra.
     */
    @Override
    public void openH5Page(String content) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", content);
        startActivity(intent);
        finish();
    }
}
