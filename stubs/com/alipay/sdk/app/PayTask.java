package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk), which no package registry serves; a
 * payment service is not rebuilt here. Every payment answers unpaid, as one the user cancelled
 * ("resultStatus={6001}"). Only a test may make the next payment answer otherwise, through
 * setNextResult.
 */
public class PayTask {

    /** What every payment answers unless a test set another. */
    public static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    /** The answer of the next payment, set by a test; null for UNPAID. */
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Pays the order that orderInfo describes; answers in Alipay's "resultStatus={…};memo={…};result={…}" form. */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : UNPAID;
            nextResult = null;
            return result;
        }
    }

    /** For tests only: the next payment answers result instead of UNPAID. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }
}
