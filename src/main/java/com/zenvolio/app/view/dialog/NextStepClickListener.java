/*
 * Handles the forward button of the two-page date and time picker dialog. On the date page it
 * flips to the time page and relabels the buttons. On the time page it checks the chosen moment,
 * then either warns the user or writes the text into the target view and closes.
 */
package com.zenvolio.app.view.dialog;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app3013.R;

class NextStepClickListener implements View.OnClickListener {
    final DateTimePickerDialog owner;
    final TextView textView;

    NextStepClickListener(DateTimePickerDialog owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Child 0 is the date page and child 1 the time page; PreviousStepClickListener uses the
        // same indexes.
        if (owner.flipper.getDisplayedChild() == 0){
            owner.flipper.showNext();
            owner.dialog.setPositiveText(owner.activity.getString(R.string.previous_step));
            owner.dialog.setNegativeText(owner.activity.getString(R.string.sure));
            // On API 21 and above the owner's date change handler is called once with zero
            // arguments before the time page is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                owner.onDateChanged(owner.datePicker, 0, 0, 0);
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                owner.onTimeChanged(owner.timePicker, 0, 0);
            }
            // The chosen time must be more than one minute ahead: 30 s ahead gives 30,000 ≤ 60,000
            // ms, so a toast shows and the dialog stays open, while 5 minutes ahead passes.
            if ((CalendarUtil.parseDateTime(owner.selectedDateText) - System.currentTimeMillis()) <= 1*60*1000){
                BaseUtils.showToastShort(owner.activity, owner.activity.getString(R.string.activity_time_alert));
                return;
            }
            textView.setText(owner.selectedDateText);
            owner.dialog.dismiss();
        }
    }
}
