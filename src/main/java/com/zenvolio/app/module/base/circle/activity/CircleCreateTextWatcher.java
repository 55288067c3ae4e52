/*
 * Keeps the create-circle activity's location field in step with the edited text. The right-hand
 * views are enabled only when both a logo path and a non-empty location are present.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CircleCreateTextWatcher implements TextWatcher {
    final CircleCreateActivity activity;

    CircleCreateTextWatcher(CircleCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so location always mirrors the field, including the empty
        // string when the field is cleared.
        activity.location = s.toString();
        // For example, with logoPath set, the text "A" enables the views, while clearing the text
        // or a missing logo disables them. The length test repeats the location emptiness test.
        if(TextUtils.isEmpty(activity.logoPath)||TextUtils.isEmpty(activity.location)||s.length()<=0){
            activity.setRightViewsEnabled(false);
        }else{
            activity.setRightViewsEnabled(true);
        }
    }
}
