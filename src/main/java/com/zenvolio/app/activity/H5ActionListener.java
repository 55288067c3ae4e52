package com.zenvolio.app.activity;

import com.zenvolio.app.third.wechat.WeixinShareListener;

/**
 * Hears how a WeChat share started by the page ended: a share that went through answers the page's
 * shareUrl call; a failed one leaves the page without a reply, as QQ's listener does.
 */
class H5ActionListener implements WeixinShareListener {

    final H5Activity activity;

    H5ActionListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.respondJs(activity.shareCallback);
    }

    @Override
    public void onFailure() {
    }
}
