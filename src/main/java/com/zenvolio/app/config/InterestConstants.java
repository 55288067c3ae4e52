package com.zenvolio.app.config;

/**
 * Values shared with the payment SDKs the app opens.
 */
public class InterestConstants {

    /**
     * The result status a payment hands back (Alipay's resultStatus codes).
     */
    public static class PageResult {
        /** Paid. */
        public static final String SUCCESS = "9000";
        /** Being processed: the order list shows the outcome later. */
        public static final String ALIPAY_DONE = "8000";
        /** Not paid. */
        public static final String FAIL = "4000";
    }
}
