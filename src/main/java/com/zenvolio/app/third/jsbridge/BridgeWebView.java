/*
 * WebView that carries a two-way message bridge between native code and the page's JavaScript.
 * Outgoing calls are built in sendMessage, which stores their callback in responseCallbacks under
 * a generated id. They are then escaped and run as a javascript: URL. The page signals back
 * through special URLs that BridgeWebViewClient routes to fetchMessageQueue or handleResponse, and
 * MessageDispatcher either resolves the stored callbacks or runs a handler registered by name.
 * handleCustomUrl turns app route links and tel: links into activity starts, and message sending
 * and queue fetching act only on the main thread.
 */
package com.zenvolio.app.third.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.AppInfo;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.module.base.circle.activity.NearbyCirclesActivity;
import com.zenvolio.app.module.base.contacts.activity.NearbyUsersActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.video.activity.VideoPlayNewVersionActivity;
import com.zenvolio.app.module.base.video.detail.LiveVideoListFragment;
import com.zenvolio.app.module.outdoors.activity.ActivityActivitiyerListActivity;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app.module.shopping.activity.GoodsDetailActivity;
import com.zenvolio.app.network.websocket.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

	Context context;

	/**
	 * Pending replies are keyed either by a generated JAVA_CB id from sendMessage or by
	 * BridgeUtils.urlKey of a script run through loadJsWithCallback; each entry is removed once it
	 * fires.
	 */
	Map<String, ResponseCallback> responseCallbacks = new HashMap<String, ResponseCallback>();
	Map<String, BridgeHandler> messageHandlers = new HashMap<String, BridgeHandler>();
	/**
	 * Handles page messages that name no handler and can be replaced through setDefaultHandler.
	 */
	BridgeHandler defaultHandler = new DefaultHandler();

	/**
	 * When non-null, sendOrQueueMessage appends outgoing messages here instead of running them in
	 * the page.
	 */
	List<BridgeMessage> pendingMessages;

	/**
	 * Script injected by BridgeWebViewClient on page start and on page finish; null turns
	 * injection off.
	 */
	String bridgeScriptName = "bridge.js";
	/**
	 * Raised before each use, so the first generated callback id uses 1.
	 */
	long callbackCounter = 0;
	WebViewListener webViewListener;
	ImageListener imageListener;
	int scrollY;

	public BridgeWebView(Context context) {
		super(context);
		// Must be set before initSettings, which reads package info through this context to build
		// the user agent.
		this.context = context;
		initSettings();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSettings();
	}

	public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSettings();
	}

	void sendOrQueueMessage(BridgeMessage message) {
		if (pendingMessages != null) {
			pendingMessages.add(message);
		} else {
			sendMessageToJs(message);
		}
	}

	void handleResponse(String urlString) {
		// Resolves a one-shot reply: BridgeUtils pulls the key and the payload out of the return
		// URL, and a key with no stored callback, such as a second reply to the same key, is
		// ignored.
		String key = BridgeUtils.responseKey(urlString);
		ResponseCallback callback = responseCallbacks.get(key);
		String data = BridgeUtils.responseData(urlString);
		if (callback != null) {
			callback.onResponse(data);
			responseCallbacks.remove(key);
		}
	}

	boolean handleCustomUrl(WebView view, String url) {
		// Any URL with this route prefix is consumed and returns true, whether or not a branch
		// below matches or starts anything. tel: links are also consumed, and every other URL
		// returns false.
		if (url.startsWith("http://_app.example/aid/")) {
			// Prefix tests run top to bottom and stop at the first match, so a new route whose id
			// starts with an earlier id, such as 70 after 7, would land in the earlier branch.
			if (url.startsWith("http://_app.example/aid/7")) {
				Uri uri = Uri.parse(url);
				String roomNumber = uri.getQueryParameter("roomNo");
				// With no roomNo nothing starts, and the URL falls through to the listener block
				// below.
				if (!TextUtils.isEmpty(roomNumber)) {
					Intent intent = new Intent();
					intent.setClass(context, VideoPlayNewVersionActivity.class);
					intent.putExtra("room_number", roomNumber);
					context.startActivity(intent);
					return true;
				}
			} else if (url.startsWith("http://_app.example/aid/14")) {
				//通过uid打开用户详情
				Uri uri = Uri.parse(url);
				String uidString = uri.getQueryParameter("roleId");
				String iidString = uri.getQueryParameter("iid");
				// Inside a BaseActivity, the link's iid must equal the activity's interest id as
				// text, or the link is swallowed. For example, interest id 12 accepts iid=12,
				// while a missing iid compares "12" with null and returns.
				if (context instanceof BaseActivity) {
					long iid = ((BaseActivity) context).getInterestId();
					if (!String.valueOf(iid).equals(iidString)) {
						return true;
					}
				}
				if (!TextUtils.isEmpty(uidString)) {
					Intent intent = new Intent(context, PersonalProfileActivity.class);
					long uid = -1;
					try {
						uid = Long.parseLong(uidString);
					} catch (NumberFormatException e) {
					}
					// An unparsable roleId leaves uid at -1, so nothing starts but the link is
					// still consumed.
					if (uid != -1) {
						intent.putExtra("extra_role_id", uid);
						context.startActivity(intent);
					}
					return true;
				}
			} else if (url.startsWith("http://_app.example/aid/15")) {
				//通过俱乐部id打开俱乐部首页
				Uri uri = Uri.parse(url);
				String clubIdString = uri.getQueryParameter("clubId");
				if (!TextUtils.isEmpty(clubIdString)) {
					Intent intent = new Intent(context, CircleInfoActivity.class);
					long clubId = -1;
					try {
						clubId = Long.parseLong(clubIdString);
					} catch (NumberFormatException e) {
					}
					// Unlike the profile route, an unparsable clubId is passed on as -1 and the
					// screen still opens.
					intent.putExtra("apiCid", clubId);
					intent.putExtra("channel_id", ChatActivity.clubChannelId(clubId));
					context.startActivity(intent);
					return true;
				}
			} else if (url.equals("http://_app.example/aid/16/")) {
				Intent intent = new Intent(context, NearbyUsersActivity.class);
				context.startActivity(intent);
				return true;
			} else if (url.equals("http://_app.example/aid/17/")) {
				Intent intent = new Intent(context, NearbyCirclesActivity.class);
				context.startActivity(intent);
				return true;
			} else if (url.equals("http://_app.example/aid/18/")) {
				return true;
			} else if (url.startsWith("http://_app.example/aid/19")) {
				Uri uri = Uri.parse(url);
				String activityIdSting = uri.getQueryParameter("actId");
				String periodSting = uri.getQueryParameter("period");
				String activityTypeString = uri.getQueryParameter("activityType");
				String activityIidString = uri.getQueryParameter("iid");
				// Long.parseLong throws NumberFormatException on null as well as on bad text. A
				// missing parameter therefore keeps its default: -1 for the activity id, and 0 for
				// period, type and iid.
				long activityId = -1;
				try {
					activityId = Long.parseLong(activityIdSting);
				} catch (NumberFormatException e) {
				}
				long period = 0;
				try {
					period = Long.parseLong(periodSting);
				} catch (NumberFormatException e) {
				}
				long activityType = 0;
				try {
					activityType = Long.parseLong(activityTypeString);
				} catch (NumberFormatException e) {
				}
				long iid = 0;
				try {
					iid = Long.parseLong(activityIidString);
				} catch (NumberFormatException e) {
				}
				Intent intent = new Intent(context, ActivityActivitiyerListActivity.class);
				intent.putExtra("activity_id", activityId);
				intent.putExtra("period", period);
				intent.putExtra("activity_type", activityType);
				intent.putExtra("activity_iid", iid);
				context.startActivity(intent);
				return true;
			} else if (url.startsWith("http://_app.example/aid/24")) {
				Uri uri = Uri.parse(url);
				String iidString = uri.getQueryParameter("iid");
				String moduleIdString = uri.getQueryParameter("moduleId");
				String moduleTypeString = uri.getQueryParameter("moduleType");
				String moduleName = uri.getQueryParameter("moduleName");
				//IID
				long iid = 0;
				// Each value is parsed only when non-empty, and any failure leaves 0; for example,
				// moduleType=abc gives 0.
				if (!StringUtils.isEmpty(iidString)) {
					try {
						iid = Long.valueOf(iidString);
					} catch (Exception e) {
					}
				}
				//模块ID
				int moduleId = 0;
				if (!StringUtils.isEmpty(moduleIdString)) {
					try {
						moduleId = Integer.valueOf(moduleIdString);
					} catch (Exception e) {
					}
				}
				//模块类型
				int moduleType = 0;
				if (!StringUtils.isEmpty(moduleTypeString)) {
					try {
						moduleType = Integer.valueOf(moduleTypeString);
					} catch (Exception e) {
					}
				}
				// Type 3 opens a separate screen and passes none of the iid, id or name.
				if (moduleType == 3) {
					Intent intent = new Intent(context, LiveVideoListFragment.class);
					context.startActivity(intent);
					return true;
				}
				try {
					// The name is percent-decoded as UTF-8 before it goes into the extras, and a
					// missing name stays null.
					moduleName = moduleName == null ? null : URLDecoder.decode(moduleName, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(context, ModulePageActivity.class);
				intent.putExtra("iid", iid);
				intent.putExtra("module_id", moduleId);
				intent.putExtra("module_type", moduleType);
				intent.putExtra("module_name", moduleName);
				context.startActivity(intent);
				return true;
			} else if (url.startsWith("http://_app.example/aid/26")) {
				Uri uri = Uri.parse(url);
				String goodsIdString = uri.getQueryParameter("goodsId");
				// The raw goodsId string, possibly null, is handed to the factory unparsed.
				Intent intent = GoodsDetailActivity.newIntentWithDeGoodId(context, goodsIdString);
				context.startActivity(intent);
				return true;
			}
			// the listener is notified, but the URL is consumed either way
			if (webViewListener != null) {
				if (webViewListener.shouldOverrideUrl(view, url, true))
					return true;
				else
					return true;
			} else {
				return true;
			}
		} else if (url.startsWith("tel:")) {
			try {
				// The number is the text after the first colon, so "tel:10086" gives 10086. A bare
				// "tel:" splits into one element, the index throws, and a toast is shown instead;
				// failures inside callPhone land in the same catch.
				BaseUtils.callPhone(context, url.split(":")[1]);
			} catch (Exception e) {
				BaseUtils.showToastShort(context, "手机号码不正确");
			}
			return true;
		}
		// False lets the caller try the listener and then the default loading.
		return false;
	}

	private void initSettings() {
		setDownloadListener(new FileDownloadListener(this));
		getSettings().setJavaScriptEnabled(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setBuiltInZoomControls(false);
		getSettings().setSupportZoom(false);
		getSettings().setDisplayZoomControls(false);
		getSettings().setDomStorageEnabled(true);
		// Appends two spaces, then AppClient/ and the version name, to the existing user agent
		// string.
		getSettings().setUserAgentString(getSettings().getUserAgentString() + "  AppClient/" + AppInfo
				.getPackageInfo(context).versionName);
		// Remote debugging of page content is turned on only on KitKat or later, and only for a
		// debuggable build.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		setDownloadListener(new FileDownloadListener(this));
		// Installing BridgeWebViewClient is what routes page URLs into the bridge; without it no
		// replies or queue signals arrive.
		setWebViewClient(new BridgeWebViewClient(this));
	}

	private void sendMessageToJs(BridgeMessage message) {
		String messageJson = message.toJson();
		// Makes the JSON fit inside a single-quoted JavaScript string. A backslash not followed by
		// u, t, r or n gets two more backslashes in front of it. A double quote preceded by any
		// other character gets a backslash. Every single quote is escaped, so a data value it's
		// becomes it\'s.
		messageJson = messageJson
				.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2")
				.replaceAll("(?<=[^\\\\])(\")", "\\\\\"")
				.replaceAll("'", "\\\\'");
		String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
		// Only the main thread runs the command; a call from any other thread sends nothing.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			loadUrl(javascriptCommand);
		}
	}

	private void sendMessage(String handlerName, String data, ResponseCallback callback) {
		BridgeMessage message = new BridgeMessage();
		// Empty data and empty handler names are left unset, so toJson omits them.
		if (!TextUtils.isEmpty(data)) {
			message.setData(data);
		}
		if (callback != null) {
			// The id joins the raised counter and the thread's running time in milliseconds, e.g.
			// JAVA_CB_1_5230. The callback stays stored under it until a message with a matching
			// responseId arrives.
			String responseId = String.format("JAVA_CB_%s", ++callbackCounter + "_" + SystemClock.currentThreadTimeMillis());
			responseCallbacks.put(responseId, callback);
			message.setCallbackId(responseId);
		}
		if (!TextUtils.isEmpty(handlerName)) {
			message.setHandlerName(handlerName);
		}
		sendOrQueueMessage(message);
	}

	public void fetchMessageQueue() {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
			// The page's queue comes back as the reply to this script, which MessageDispatcher
			// then parses and dispatches.
			loadJsWithCallback(js, new MessageDispatcher(this));
		}
	}

	public void setImageListener(ImageListener imageListener) {
		this.imageListener = imageListener;
		// Runs the page's getFirstImgUrl only on the main thread; image taps reach the listener
		// later through img: URLs.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			String js = "javascript:WebViewJavascriptBridge.getFirstImgUrl();";
			loadUrl(js);
		}
	}

	public void registerHandler(String handlerName, BridgeHandler handler) {
		// A null handler is ignored, and a name already present is replaced.
		if (handler != null)
			messageHandlers.put(handlerName, handler);
	}

	public void loadJsWithCallback(String js, ResponseCallback cb) {
		loadUrl(js);
		// The callback is stored after the script is loaded, under BridgeUtils.urlKey.
		// handleResponse finds it only if BridgeUtils.responseKey on the reply URL yields the same
		// key.
		responseCallbacks.put(BridgeUtils.urlKey(js), cb);
	}

	public void callHandler(String handlerName, String data, ResponseCallback callback) {
		sendMessage(handlerName, data, callback);
	}

	public int getNowPosition() {
		return scrollY;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t is the new vertical offset, kept for getNowPosition.
		scrollY = t;
	}

	public void setDefaultHandler(BridgeHandler handler) {
		this.defaultHandler = handler;
	}

	public void setListener(WebViewListener listener) {
		this.webViewListener = listener;
	}

}
