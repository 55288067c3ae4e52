package com.zenvolio.app.third.wechat;

/**
 * Hears how a WeChat share ended: WXEntryActivity passes on WeChat's answer, and a share that
 * could not be sent fails at once.
 */
public interface WeixinShareListener {

    void onSuccess();

    void onFailure();
}
