package com.zenvolio.app.third.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.config.InterestConstants;
import com.zenvolio.app.util.PayResult;

/**
 * Pays an order with Alipay and tells what came of it. It waits for Alipay, so it runs off the
 * main thread.
 */
public class CheckPayResultTask {

    private final Activity activity;

    /** The order as the app's server signed it for Alipay. */
    private final String orderInfo;

    public CheckPayResultTask(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    /**
     * InterestConstants.PageResult.SUCCESS when paid, ALIPAY_DONE while Alipay is still
     * confirming, FAIL for anything else, a cancel included.
     */
    public String run() {
        String status = new PayResult(new PayTask(activity).pay(orderInfo)).getResultStatus();
        if (InterestConstants.PageResult.SUCCESS.equals(status)
                || InterestConstants.PageResult.ALIPAY_DONE.equals(status)) {
            return status;
        }
        return InterestConstants.PageResult.FAIL;
    }
}
