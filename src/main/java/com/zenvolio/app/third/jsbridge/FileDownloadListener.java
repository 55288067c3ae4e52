package com.zenvolio.app.third.jsbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * A link the page cannot show (a file to download) is handed to the app that views its address,
 * the browser, which downloads it.
 */
class FileDownloadListener implements DownloadListener {

	final BridgeWebView webView;

	FileDownloadListener(BridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			webView.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(webView.getContext(), "没有可以下载此文件的应用", Toast.LENGTH_SHORT).show();
		}
	}
}
