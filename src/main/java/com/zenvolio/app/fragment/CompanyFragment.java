/*
 * Shows an article's web page inside the fragment and keeps that page unloaded while the fragment
 * is stopped or idle. The URL comes from the "url" key of the article's JSON payload, with the
 * login user id and current role id appended as query parameters. setupWebView picks a WebView
 * cache mode by comparing the URL with the one saved for the current interest and by checking
 * network state. unloadPage swaps in a blank page and sets needsReload. onResume (for the visible
 * tab only) and onCustomInit then load the URL again, or show the error page when the URL is
 * empty.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.handler.ArticleCommentNotifyHandler;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app.view.common.CustomWebView;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyFragment extends BaseListFragment {

    CustomWebView webView;
    String url = "";
    boolean loadEnabled = true;
    ProgressBar progressBar;
    LinearLayout errorPage;
    private boolean needsReload;
    /** Set by a tap on the error page's reload; the next finished page then hides the error page. */
    boolean reloading;
    View commentView;
    TextView msgCountTv;
    private ImageView msgIcon;
    /**
     * Holds the WebView scroll position captured just before the page is blanked in unloadPage.
     */
    int savedPosition;
    private Handler handler = new Handler();

    /**
     * Shared by every setupWebView call, so each configured WebView uses the same alert and
     * cache-quota handling.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming at once releases the page script that waits on the alert, and no dialog
            // from this client blocks it.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested size, so a request for 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    };

    @Override
    public void setLocation(double latitude, double longitude) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        return layoutInflater.inflate(R.layout.fragment_firm_main, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (CustomWebView) view.findViewById(R.id.webView);
        commentView = view.findViewById(R.id.llCommentNofity);
        msgCountTv = (TextView) view.findViewById(R.id.article_msg_count_tv);
        msgIcon = (ImageView) view.findViewById(R.id.article_msg_icon);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress);

        // Only the tab at position 0 registers for comment notifications.
        if (selectedPosition == 0) {
            registerCommentNotify();
        }
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Applies a notification that arrived before the view existed, so the badge matches it at
        // once.
        if(commentNotify!=null){
            onCommentNotifyChanged(commentNotify);
        }
        errorPage = (LinearLayout) getView().findViewById(R.id.error_page);
        // The error page gets a reload icon, the message "load failed, please reload" and a
        // "reload" button, and its click goes to WebReloadClickListener.
        View emptyView = EmptyViewFactory.createEmptyView(layoutInflater, R.drawable.reload, "加载失败，请重新加载",
                new WebReloadClickListener(this), "重新加载");
        errorPage.addView(emptyView);
        // Cleared so the next resume does not reload before a page has ever been unloaded.
        needsReload = false;

        // Without an article or payload, the WebView is still configured so its listener and
        // chrome client exist, and only the error page shows.
        if (article == null || article.getP() == null) {
            setupWebView();
            showErrorPage();
        } else {
            try {
                // A payload without a "url" key throws here, and the catch shows the error page
                // with url left as it was.
                url = new JSONObject(article.getP()).getString("url");
                // "/page" becomes "/page?uid=7&rid=12", and "/page?a=1" becomes
                // "/page?a=1&uid=7&rid=12".
                if (!url.contains("?")) {
                    url = url + "?uid=" + AppApplication.getLoginUserId() + "&rid="
                            + AppApplication.getCurrentUserRole(activity.getInterestId()).getId();
                } else {
                    url = url + "&uid=" + AppApplication.getLoginUserId() + "&rid="
                            + AppApplication.getCurrentUserRole(activity.getInterestId()).getId();
                }
                // Must run after url is built, because setupWebView compares url with the saved
                // address to choose the cache mode for this load.
                setupWebView();
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                } else {
                    showErrorPage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setupWebView();
                showErrorPage();
            }
        }
        // Runs on every path, including the error ones, and fetches the same url as a string
        // request whose errors go to ErrorIgnoringListener.
        requestPageInfo();
    }

    private void requestPageInfo() {
        StringRequest request = new StringRequest(this, 4, url,
                new StringResponseListener(this), new ErrorIgnoringListener(this));
        RestfulClient.getClient().add(request);
    }

    final void showErrorPage() {
        // Before onViewCreated has found these views, the call does nothing.
        if (progressBar == null || errorPage == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onViewCreated. It relies on commentView having been found there,
        // which happens earlier in the lifecycle.
        commentView.setOnClickListener(new HideViewClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy so that unloadPage and onLoadingChanged, which check
        // for null, skip a destroyed WebView.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {

    }

    public void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // 100 × 1024 × 1024 = 104,857,600 bytes of application cache.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 100);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path and the application cache path are the same directory under the app
        // root.
        String databasePath = AppPaths.rootPath + "/" + "webcache";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setAppCachePath(databasePath);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.setListener(new WebViewCallback(this));
        webView.setWebChromeClient(chromeClient);

        // The saved address is keyed by "main_path" plus the current role's interest id. If a
        // different, non-empty address was saved, the new one replaces it and the page loads
        // normally when online. Otherwise cached content is preferred. When offline, both branches
        // read only from the cache.
        String savedUrl = PreferenceUtil.getString("main_path" + AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), "");
        if (!TextUtils.equals(savedUrl, url) && !TextUtils.isEmpty(savedUrl)) {
            //更新地址之间的关系
            PreferenceUtil.putString("main_path" + AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), url);
            if (NetworkReceiver.isNetworkAvailable()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            }

        } else {
            if (TextUtils.isEmpty(savedUrl)) {
                //更新地址之间的关系
                PreferenceUtil.putString("main_path" + AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId(), url);
            }
            //采用缓存
            if (NetworkReceiver.isNetworkAvailable()) {
                // 优先使用缓存，没有缓存再从网络获取
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                // 没网，则从本地获取，即离线加载
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            }
        }
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);
        // The flag is cleared before loading, so a second onCustomInit does nothing until
        // unloadPage sets it again.
        if (needsReload) {
            needsReload = false;
            if (TextUtils.isEmpty(url)) {
                showErrorPage();
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onResume() {
        // The WebView is resumed before the superclass and before any reload below.
        webView.onResume();
        super.onResume();
        // Inside a ModulesFragment, only the tab whose selectedPosition equals the parent's
        // current index reloads. This keeps hidden tabs blank. Unlike onCustomInit, this path
        // leaves needsReload set.
        if (getParentFragment() == null || !(getParentFragment() instanceof ModulesFragment) ||
                selectedPosition == ((ModulesFragment) getParentFragment()).getCurrentIndex()) {
            if (needsReload) {
                if (TextUtils.isEmpty(url)) {
                    showErrorPage();
                } else {
                    webView.loadUrl(url);

                }
            }
        }
    }

    @Override
    public void onStop() {
        // Blanking the page on stop saves the scroll position and sets needsReload, so the next
        // onResume or onCustomInit loads url again.
        unloadPage();
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {
        // The unread count is read for the current role's id on the calling thread. The badge
        // update is posted through the handler created with this fragment.
        final long unreadCount = ArticleCommentNotifyHandler.getUnreadCount(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        handler.post(new CommentAlertRunnable(this, unreadCount, commentNotify));
    }


    public void setAvatar(String rurl) {
        // Loads the avatar at a transformed 27×27 size, crops it to a circle and shows a round
        // placeholder until the image arrives.
        Glide.with(getActivity())
                .load(BaseUtils.transformImageUrl(rurl, 27f, 27f))
                .placeholder(R.drawable.placeholder_circle_head_image_small)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CircleCrop(getActivity())})
                .into(msgIcon);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
        // While loading, the WebView is paused. When loading ends, the page is unloaded, which
        // sets needsReload for the next resume.
        if (loading) {   //暂停页面
            if (webView != null) {
                webView.onPause();
            }
        } else {
            unloadPage();
        }
    }

    public void unloadPage() {
        // The flag is set even without a WebView, so a later resume still tries to load url.
        needsReload = true;
        if (webView != null) {
            savedPosition = webView.getNowPosition();
            webView.loadUrl("about:blank");
        }
    }
}
