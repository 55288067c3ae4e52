package com.zenvolio.app.network.restful.api;

/**
 * The envelope of every answer: success, and on failure errorCode ("2": the token expired),
 * subCode (e.g. "need_login", "login_name_not_unique"), msg and subMsg, the text shown to the user.
 */
public abstract class AbstractResponse {

    private boolean success;
    private String errorCode;
    private String subCode;
    private String msg;
    private String subMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubMsg() {
        return subMsg;
    }

}
