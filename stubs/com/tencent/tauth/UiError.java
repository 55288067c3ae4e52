package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no package registry serves;
 * a sign-in and share service is not rebuilt here.
 * Why a QQ share or sign-in failed.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
