/*
 * Hosts a bridged WebView that loads the "url" extra and lets page JavaScript call native handlers
 * for download, image choosing, image upload, url sharing and image preview. The ResponseCallback
 * fields hold JavaScript callbacks that are answered later from native results. For example, image
 * picks start pickers with request codes 100 (single) and 101 (multiple), and onActivityResult
 * answers pickCallback with JSON holding success and localIds. Back and the left bar button step
 * back through WebView history before finishing. Weibo share results come in through onNewIntent
 * and onResponse. The WeChat share listener is registered in onCreate and cleared in onDestroy.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.websocket.utils.StringUtils;
import com.zenvolio.app.third.jsbridge.DefaultHandler;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.third.weibo.WeiboShareHelper;
import com.zenvolio.app.third.wechat.WeixinShareListener;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.util.AppInfo;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5Activity extends TopBarActivity implements IWeiboHandler.Response {
    /**
     * The shared instance that acts as a listener.
     */
    private WeixinShareListener shareListener = new H5ActionListener(this);

    /**
     * Sina Weibo Share Helper.
     */
    WeiboShareHelper shareHandler;

    /**
     * Video support.
     */
    FrameLayout customViewContainer;
    /**
     * Non-null while a fullscreen custom view is shown. MyWebChromeClient checks it to refuse a
     * second one and clears it when hiding.
     */
    View customView;
    /**
     * Given by the WebView with the custom view and called back when that view is dismissed.
     */
    WebChromeClient.CustomViewCallback customViewCallback;

    String title;
    MyBridgeWebView webView;
    ResponseCallback pickCallback;    // For choosing images.
    ResponseCallback shareCallback;   // For sharing url.
    ResponseCallback pageCallback;
    String url;                       // To load a url.

    /**
     * Each press pops one WebView history entry, and the activity finishes only once the history
     * is empty.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }

    @Override
    public void finish() {
        // The Handler is bound to the calling thread's looper, so H5DestroyTask runs there 500 ms
        // after finishing starts.
        new Handler().postDelayed(new H5DestroyTask(this), 500);
        super.finish();
    }

    /**
     * idx 1 starts the single picker with code 100. Any other value passes idx to the multi picker
     * with code 101. These codes decide which branch of onActivityResult builds the reply.
     */
    void onIndexChanged(int idx) {
        if (idx == 1) {
            BaseUtils.startImagePicker(this, 100);
        } else {
            BaseUtils.startMultiImagePicker(this, idx, 101);
        }
    }

    /**
     * The single path is wrapped in a one-element array for the compressor, and maxCount is
     * carried into H5CompressCallback.
     */
    void downloadImage(int maxCount, String path) {
        String[] urls = new String[]{path};
        BitmapCompressUtils.compressImages(urls, new H5CompressCallback(this, maxCount));
    }

    /**
     * Uploads with the logged-in user id, the fixed value 2, the file path, and a request id
     * generated from the current role id. The returned task is handed to bindOssCallback, and
     * H5OssUploadTask receives json, path and maxCount.
     */
    void uploadImage(final int maxCount, String json, String path) {
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId().longValue(), 2, path,
                BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId()),
                new H5OssUploadTask(this, json, path, maxCount)));
    }

    /**
     * Example: total 2048 and received 512 send {"total":2048,"received":512} to the page's
     * vc.showProgressTips handler.
     */
    void sendProgress(long total, long received) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("total", total);
            obj.put("received", received);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.callHandler("vc.showProgressTips", obj.toString(), new EmptyJsCallback(this));
    }

    /**
     * When callback is null the JSON is built but nothing is sent.
     */
    void respondJs(ResponseCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (callback != null)
            callback.onResponse(obj.toString());
    }

    /**
     * Runs H5CacheTask through BaseUtils.executeAsyncTask with an empty argument array.
     */
    void callJsFunction(String json, String path) {
        BaseUtils.executeAsyncTask(new H5CacheTask(this, json, path), new Object[0]);
    }

    /**
     * Dereferences pageCallback, so it must already hold a callback when this is called.
     */
    final void respondSuccess() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("success", 0);
            obj.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pageCallback.onResponse(obj.toString());
    }

    /**
     * Hands the uri to whatever app handles ACTION_VIEW. If none exists, startActivity throws
     * ActivityNotFoundException.
     */
    void openExternal(String uriString) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriString));
        startActivity(intent);
    }


    /**
     * The app's version name, e.g. "1.0".
     */
    String getAppVersion() {
        return AppInfo.getPackageInfo(this).versionName;
    }

    @Override
    public void onLeftClick() {
        goBackOrFinish();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Asks the page for its share info and passes the result to H5ShareHandler.
        webView.loadShareInfo(new H5ShareHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, code 100 replies success 1 with one path in localIds and code 101
        // replies with every returned path. For any other result, both codes reply success 0 with
        // an empty localIds, so a waiting page always gets an answer. Other request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (pickCallback != null) {
                    String path = data.getStringExtra("extra_single_image_path");
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("success", 1);
                        JSONArray arr = new JSONArray();
                        arr.put(path);
                        obj.put("localIds", arr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pickCallback.onResponse(obj.toString());
                }
            } else if (requestCode == 101 && pickCallback != null) {
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                JSONObject obj = new JSONObject();
                try {
                    obj.put("success", 1);
                    JSONArray arr = new JSONArray();
                    for (String path : paths) {
                        arr.put(path);
                    }
                    obj.put("localIds", arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pickCallback.onResponse(obj.toString());
            }
        } else {
            if ((requestCode == 100 || requestCode == 101) && pickCallback != null) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("success", 0);
                    JSONArray arr = new JSONArray();
                    obj.put("localIds", arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pickCallback.onResponse(obj.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        url = getIntent().getStringExtra("url");
        WeixinShareManager.getInstance().setListener(shareListener);
        shareHandler = WeiboShareHelper.getInstance();

        // A launch by the Weibo SDK request action with no url finishes at once, and none of the
        // WebView setup below runs.
        if (!StringUtils.isEmpty(getIntent().getAction()) && "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(getIntent().getAction())
                && StringUtils.isEmpty(url)) {
            this.finish();
        } else {
            customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
            webView = (MyBridgeWebView) findViewById(R.id.webView);
            // JavaScript must be enabled for the bridge handlers registered below to work. DOM
            // storage, zoom, multiple windows and file access are also turned on for the page.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.setDefaultHandler(new DefaultHandler());
            webView.setListener(new WebViewCallback(this));
            webView.setWebChromeClient(new MyWebChromeClient(this));
            // The right menu icon, which triggers share-info loading in onRightClick, appears only
            // when a url was supplied.
            webView.loadUrl(url);
            if (!TextUtils.isEmpty(url))
                this.setRightIconResource(R.drawable.appbar_more_selector);
            new Handler().postDelayed(new H5LayoutTask(this), 500);
            // Registers the bridge handler names that page JavaScript can call, right after
            // loading starts.
            onLeftLongClick();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the listener held by the shared WeixinShareManager instance so it stops pointing
        // at this destroyed activity.
        WeixinShareManager.getInstance().setListener(null);
        super.onDestroy();
    }

    private void onLeftLongClick() {
        webView.registerPreviewImagesHandler(this);
        webView.registerHandler("download", new H5OpenUrlHandler(this));
        webView.registerHandler("chooseImages", new H5ImagePickHandler(this));
        webView.registerHandler("uploadImage", new H5ProgressHandler(this));
        webView.registerHandler("shareUrl", new ShareBridgeHandler(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers its share result as a new Intent, and handleWeiboResponse dispatches it
        // to onResponse below.
        WeiboShareHelper.getInstance().getShareApi().handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // Only errCode 0 answers shareCallback through respondJs. Any other code, or a null
            // response, sends nothing to the page.
            if (baseResponse.errCode == 0) {
                respondJs(shareCallback);
            }
        }
    }
}
