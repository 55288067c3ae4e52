/*
 * Handles the back button of the date and time picker dialog: on the time page it returns to the
 * date page and restores the cancel and next step labels; on the date page it closes the dialog.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

import com.zenvolio.app3013.R;

class PreviousStepClickListener implements View.OnClickListener {
    final DateTimePickerDialog owner;

    PreviousStepClickListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is the time page, so from the date page this button acts as cancel.
        if (owner.flipper.getDisplayedChild() == 1){
            owner.flipper.showPrevious();
            owner.dialog.setPositiveText(owner.activity.getString(R.string.cancel));
            owner.dialog.setNegativeText(owner.activity.getString(R.string.next_step));
        }else{
            owner.dialog.dismiss();
        }
    }
}
