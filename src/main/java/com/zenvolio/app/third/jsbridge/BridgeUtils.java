package com.zenvolio.app.third.jsbridge;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The native side of the bridge's addresses. A javascript: call into the page's
 * WebViewJavascriptBridge is answered by the page loading vc://return/NAME/DATA, NAME being the
 * function called; the bridge script itself is an asset that each page load gets.
 */
public class BridgeUtils {

	static final String RETURN_PREFIX = "vc://return/";
	static final String CALL_PREFIX = "javascript:WebViewJavascriptBridge.";

	/**
	 * NAME of vc://return/NAME/DATA.
	 */
	public static String responseKey(String url) {
		String rest = url.substring(RETURN_PREFIX.length());
		int slash = rest.indexOf('/');
		return slash < 0 ? rest : rest.substring(0, slash);
	}

	/**
	 * DATA of vc://return/NAME/DATA, everything after NAME's slash; null when there is no slash.
	 */
	public static String responseData(String url) {
		String rest = url.substring(RETURN_PREFIX.length());
		int slash = rest.indexOf('/');
		return slash < 0 ? null : rest.substring(slash + 1);
	}

	/**
	 * The function a javascript: call names, under which its answer comes back: "_fetchQueue" for
	 * "javascript:WebViewJavascriptBridge._fetchQueue();".
	 */
	public static String urlKey(String js) {
		String name = js.startsWith(CALL_PREFIX) ? js.substring(CALL_PREFIX.length()) : js;
		int paren = name.indexOf('(');
		return paren < 0 ? name : name.substring(0, paren);
	}

	/**
	 * Runs the script of the named asset in the page; a missing asset runs nothing.
	 */
	public static void injectScript(WebView view, String assetName) {
		try (InputStream in = view.getContext().getAssets().open(assetName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			view.loadUrl("javascript:" + out.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
