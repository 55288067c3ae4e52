package com.zenvolio.app.util;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}".
 * Status "9000" is paid, "8000" is being processed, anything else failed or was cancelled.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                int start = part.indexOf('{');
                int end = part.lastIndexOf('}');
                if (start >= 0 && end > start) {
                    resultStatus = part.substring(start + 1, end);
                }
            }
        }
    }

    /** The status code, or null when the string holds none. */
    public String getResultStatus() {
        return resultStatus;
    }
}
