package com.zenvolio.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts of money for display with a DecimalPattern, rounding half up and always with a
 * '.' as decimal point.
 */
public class NumberFormatter {

    public static String format(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Through the decimal text, so that 2.005 (stored as 2.00499…) rounds to 2.01.
        return format.format(new BigDecimal(Double.toString(value)));
    }
}
