package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk), which no package registry serves; a
 * payment service is not rebuilt here. Every payment answers unpaid, as one the user cancelled
 * ("resultStatus={6001}"). Only a test may make the next payment answer otherwise, through
 * setNextResult. For a paid answer ("resultStatus={9000}") it also sends Alipay's asynchronous
 * notice of the payment to the merchant's server, when the order string names one (notify_url).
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
        String result;
        synchronized (PayTask.class) {
            result = nextResult != null ? nextResult : UNPAID;
            nextResult = null;
        }
        if (result.contains("resultStatus={9000}")) {
            notifyPaid(orderInfo);
        }
        return result;
    }

    /** For tests only: the next payment answers result instead of UNPAID. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    /**
     * Alipay's notice of a paid trade: the order string's fields (name=value, joined by "&") with
     * trade_status TRADE_SUCCESS, posted as a form to its notify_url. Without one, or without a
     * network, no notice is sent.
     */
    private static void notifyPaid(String orderInfo) {
        String url = null;
        StringBuilder form = new StringBuilder("trade_status=TRADE_SUCCESS");
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                if ("notify_url".equals(pair.substring(0, eq))) {
                    url = pair.substring(eq + 1);
                } else {
                    form.append('&').append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            if (url == null) {
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // As without a network: the notice is lost.
        }
    }
}
