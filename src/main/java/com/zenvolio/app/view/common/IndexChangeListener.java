/*
 * Callback that receives the new index when a selection changes.
 */
package com.zenvolio.app.view.common;

public interface IndexChangeListener {

    void onIndexChanged(int index);
}
