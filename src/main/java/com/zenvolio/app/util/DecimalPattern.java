package com.zenvolio.app.util;

/**
 * DecimalFormat patterns for NumberFormatter.
 */
public class DecimalPattern {

    /** Two decimals, always shown: 3 gives "3.00", 2.005 gives "2.01". */
    public static final String ZERO_POINT_ZERO_ZERO = "0.00";
}
