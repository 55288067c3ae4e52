package com.zenvolio.app.view.common;

/**
 * Calls when an index is selected.
 */
public interface IndexCallback {
    /**
     * Called when a tab is selected.
     *
     * @param index selected position
     */
    void onIndexSelected(int index);
}
