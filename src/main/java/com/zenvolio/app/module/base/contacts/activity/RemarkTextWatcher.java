/*
 * Updates the remark screen after each edit. It enables or disables the views behind
 * setRightViewsEnabled and refreshes a character counter.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RemarkTextWatcher implements TextWatcher
{

    RemarkTextWatcher(RemarkActivity activity)
    {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s)
    {
        // For types 2 and 3, empty text disables those views. Any other type keeps them enabled
        // even when the text is empty.
        if (activity.type == 2 || activity.type == 3)
        {
            if (TextUtils.isEmpty(s.toString()))
                activity.setRightViewsEnabled(false);
            else
                activity.setRightViewsEnabled(true);
        } else
        {
            activity.setRightViewsEnabled(true);
        }
        // The counter shows the length out of 10, so 4 characters give 4/10. Nothing here
        // truncates the text.
        activity.limitText.setText((new StringBuilder(String.valueOf(s.length()))).append("/10").toString());
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    final RemarkActivity activity;
}
