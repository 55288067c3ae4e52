/*
 * Runnable that toggles a CollapsibleTextView using its state field. State 2 clamps the text to
 * ten lines and shows the expand label, then sets state to 1. State 1 lifts the limit and shows
 * the collapse label, then sets state back to 2. State 0 is left unchanged.
 */
package com.zenvolio.app.view.common;

import android.view.View;

class ToggleExpandTask implements Runnable {
    final CollapsibleTextView owner;

    ToggleExpandTask(CollapsibleTextView collapsibleTextView) {
        this.owner = collapsibleTextView;
    }

    @Override
    public void run() {
        if (owner.state == 2) {
            owner.descTv.setMaxLines(10);
            owner.operateTv.setVisibility(View.VISIBLE);
            owner.operateTv.setText( owner.expandText);
            owner.state = 1;
        } else if (owner.state == 1) {
            owner.descTv.setMaxLines(Integer.MAX_VALUE);
            owner.operateTv.setVisibility(View.VISIBLE);
            owner.operateTv.setText(owner.collapseText);
            owner.state = 2;
        }
    }
}
