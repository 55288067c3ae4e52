package com.zenvolio.app.view.loopview;

public interface OnItemSelectedListener {
    /**
     * Called when the wheel settles on the item at index.
     */
    void onItemSelected(int index);
}
