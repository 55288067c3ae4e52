package com.zenvolio.app.third.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
	final BridgeWebView bridge;
	public BridgeWebViewClient(BridgeWebView bridge) {
		super();
		this.bridge = bridge;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Injection runs on both start and finish, so each load injects twice; here it runs before
		// the listener, while on start it runs after it.
		if (bridge.bridgeScriptName != null) {
			BridgeUtils.injectScript(view, bridge.bridgeScriptName);
		}
		if (bridge.webViewListener != null) {
			bridge.webViewListener.onPageFinished(view, url);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (bridge.webViewListener != null) {
			bridge.webViewListener.onPageStarted(view, url, favicon);
		}
		if (bridge.bridgeScriptName != null) {
			BridgeUtils.injectScript(view, bridge.bridgeScriptName);
		}
	}
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (bridge.webViewListener != null) {
			bridge.webViewListener.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// A percent sign not followed by two hex digits is rewritten to %25, because
			// URLDecoder throws on such input; a%zz thus decodes back to a%zz. Decoding also turns
			// + into a space.
			url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (url.startsWith("vc://return/")) {
			bridge.handleResponse(url);
			return true;
		} else if (url.startsWith("vc://")) {
			bridge.fetchMessageQueue();
			return true;
		} else if (url.startsWith("img:")) {
			// Drops the four-character img: prefix so the listener gets only the image URL.
			url = url.substring(4);
			if (bridge.imageListener != null) {
				bridge.imageListener.onImageClick(url);
			}
			return true;
		} else {
			boolean customHandled = bridge.handleCustomUrl(view, url);
			if (customHandled) {
				return true;
			} else if (bridge.webViewListener != null && bridge.webViewListener.shouldOverrideUrl(view, url, true)) {
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}
	}
}
