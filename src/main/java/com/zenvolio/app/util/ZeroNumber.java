package com.zenvolio.app.util;

/**
 * The number 0 in every form, standing in for a numeric field missing from a reply
 * (BaseUtils.nonNullNumber).
 */
class ZeroNumber extends Number {

    @Override
    public int intValue() {
        return 0;
    }

    @Override
    public long longValue() {
        return 0;
    }

    @Override
    public float floatValue() {
        return 0;
    }

    @Override
    public double doubleValue() {
        return 0;
    }
}
