/*
 * Reloads the company fragment's url in its WebView. It first sets reloading so that the finished
 * page hides the error page. A null or empty url does nothing.
 */
package com.zenvolio.app.fragment;

import android.text.TextUtils;
import android.view.View;

class WebReloadClickListener implements View.OnClickListener {
    WebReloadClickListener(final CompanyFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override public void onClick(final View v) {
        if (!TextUtils.isEmpty(fragment.url)) {
            fragment.reloading = true;
            fragment.webView.loadUrl(fragment.url);
        }
    }

    final CompanyFragment fragment;
}
