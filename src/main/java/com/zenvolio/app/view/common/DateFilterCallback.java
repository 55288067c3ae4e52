package com.zenvolio.app.view.common;

public interface DateFilterCallback {
    /**
     * Whether the date (month from 0) can be chosen.
     */
    boolean isDateEnabled(int year, int month, int day);
}
