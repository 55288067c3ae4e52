/*
 * Shows a web page in a bridged WebView. The "type" intent extra chooses the page and the "title"
 * extra becomes the screen title. onCreate configures the WebView, builds the URL, starts the load
 * and puts a retry view on the error page. RetryLoadListener later reuses url, pageLoaded,
 * showProgress and isNetworkAvailable to reload. HtmlWebViewClient receives this activity as its
 * listener.
 */
package com.zenvolio.app.activity.setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.third.jsbridge.DefaultHandler;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app3013.R;

public class HtmlActivity extends TopBarActivity {

	MyBridgeWebView webView;
	LinearLayout errorPageLayout;
	/**
	 * Stays empty when type is not 1, 2 or 3; in that case no page is loaded.
	 */
	String url = "";
	boolean pageLoaded = true;
	Handler handler = new Handler();

	/**
	 * Returns true only when there is an active network and it reports itself available; with no
	 * active network it returns false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isAvailable()) {
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing type extra defaults to 1.
		int type = getIntent().getIntExtra("type", 1);
		String title = getIntent().getStringExtra("title");
		setContentView(R.layout.activity_html);
		setTitle(title);
		webView = (MyBridgeWebView) findViewById(R.id.setting_web);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(false);

		// use the bridge lib.
		webView.setDefaultHandler(new DefaultHandler());

		switch (type) {
		case 1:
			// Each case appends the URL-encoded app name to its base address as an appName
			// parameter.
			url = ApiUrls.PROHIBIT_URL+"&appName=" + BaseUtils.urlEncode(getString(R.string.app_name));
			webView.loadUrl(url);
			break;
		case 2:
			url = ApiUrls.HELP_URL+"&appName=" + BaseUtils.urlEncode(getString(R.string.app_name));
			webView.loadUrl(url);
			break;
		case 3:
			url = ApiUrls.USER_AGREEMENT_URL+"&appName=" + BaseUtils.urlEncode(getString(R.string.app_name));
			webView.loadUrl(url);
			break;
		default:
			break;
		}

		webView.setListener(new HtmlWebViewClient(this));
		errorPageLayout = (LinearLayout) findViewById(R.id.error_page);
		// The retry view sits inside the error page layout, and its reload button runs
		// RetryLoadListener.
		errorPageLayout.addView(
				EmptyViewFactory.createEmptyView(
						layoutInflater,
						R.drawable.reload ,
						" 网络异常或加载失败，请重试",
						new RetryLoadListener(this)
						, "重新加载"));
		showProgress();
		// With no network at start, the error page is made visible at once; the load above has
		// already been requested by then.
		if(!isNetworkAvailable()){
			errorPageLayout.setVisibility(View.VISIBLE);
		}
	}


}
