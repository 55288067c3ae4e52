package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no package registry serves;
 * a sign-in and share service is not rebuilt here.
 * Hears how a QQ share or sign-in ended.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
