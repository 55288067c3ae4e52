package com.zenvolio.app.view.common;

public interface TitleSelectCallback {
    /**
     * Receives the shown month's title, e.g. "2017年3月", whenever the month changes.
     */
    void onTitleSelected(String title);
}
