/*
 * Shows the user's shop as a web page inside a bridge WebView and lets the user share it as a
 * card. onCreate reads the role id, interest id, shop name and logo URL from the intent, starts a
 * delayed progress message, configures the WebView and loads pageUrl with rid and iid appended.
 * MyWebChromeClient and resetProgress share progressBar and progressHandler, and both remove
 * pending messages of type 1. Back and the left top-bar button step back through web history
 * before closing the screen.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.third.jsbridge.DefaultHandler;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import org.json.JSONObject;

/**
 * 我的小店
 *
 */
public class MyStoreActivity extends TopBarActivity{

    /**
     * The extra keys written here must match the keys read in onCreate.
     */
    public static Intent buildIntent(Activity activity, long roleId, long interestId, String shopName, String shopLogo){
        Intent intent = new Intent(activity, MyStoreActivity.class);
        intent.putExtra("role_id", roleId);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("name", shopName);
        intent.putExtra("imageUrl", shopLogo);
        return intent;
    }

    /**
     * pageUrl already carries a query string, so onCreate appends its parameters with "&".
     */
    public final static String pageUrl = ApiUrls.BASE_URL + "/app/page?pid=myshop";
    private MyBridgeWebView webView;
    private long roleId;
    private long interestId;
    private String shopName;
    private String shareImageUrl;

    /**
     * Package-private so MyWebChromeClient, which holds this activity, can update the bar and
     * cancel the handler's messages.
     */
    ProgressBar progressBar;
    MyStoreProgressHandler progressHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleId = getIntent().getLongExtra("role_id" ,-1);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        shopName = getIntent().getStringExtra("name");
        shareImageUrl = getIntent().getStringExtra("imageUrl");
        setContentView(R.layout.activity_activity_info);
        setTitle("我的小店");
        setRightIconResource(R.drawable.appbar_more_selector);


        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressHandler = new MyStoreProgressHandler(this);
        // Queues message 1 to run after 100 ms; resetProgress and MyWebChromeClient cancel it if
        // it is still pending.
        progressHandler.sendEmptyMessageDelayed(1, 100);

        progressBar.setVisibility(View.VISIBLE);
        webView = (MyBridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);


        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new MyStoreWebViewCallback(this));
        webView.setDefaultHandler(new DefaultHandler());
        // With role id 5 and interest id 7 this yields pageUrl + "&rid=5&iid=7", because
        // URL-encoding leaves digits unchanged.
        String finalUrl = pageUrl + "&rid=" + BaseUtils.urlEncode(String.valueOf(roleId)) + "&iid=" + BaseUtils.urlEncode(String.valueOf(interestId));
        webView.loadUrl(finalUrl);
    }

    /**
     * The left top-bar button behaves the same as the system back key.
     */
    @Override
    public void onLeftClick() {
        onLeftLongClick();
    }

    /**
     * Builds a type-2000 share card titled with the shop name plus "的小店"; its click payload is
     * JSON holding rid and iid. Any exception while building or showing it ends with no dialog
     * shown.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        try {
            CommonCard cardObject = new CommonCard();
            cardObject.setCardTitle(shopName+"的小店");
            cardObject.setCardType(2000);
            cardObject.setCardDescr("");
            JSONObject object = new JSONObject();
            object.put("rid", roleId);
            object.put("iid", interestId);
            cardObject.setCardImage(shareImageUrl);
            cardObject.setCardClick(object.toString());
            CardShareDialog dialog = CardShareDialog.getInstance();
            dialog.show(this, cardObject);
        } catch (Exception e) {
        }
    }

    // 网页可后退时后退，否则关闭页面
    private void onLeftLongClick() {
        // Steps back in web history while the WebView can go back, and closes the activity only
        // when it cannot.
        if(webView!=null && webView.canGoBack())
            webView.goBack();
        else
            finish();
    }

    @Override
    public void onBackPressed(){
        onLeftLongClick();
    }


    /**
     * Zeroes and hides the bar and drops any pending message 1, so the delayed progress step
     * cannot fire afterwards.
     */
    final void resetProgress() {
        progressBar.setProgress(0);
        if (progressHandler.hasMessages(1))
            progressHandler.removeMessages(1);
        progressBar.setVisibility(View.GONE);
    }


}
