package com.lidroid.xutils.exception;

/**
 * Part of the small working replacement for xUtils 2 (com.lidroid.xutils), which no package
 * registry serves: why an HttpUtils request failed, handed to RequestCallBack.onFailure.
 */
public class HttpException extends Exception {

    /** The HTTP status the server answered with, or 0 when no answer came. */
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
