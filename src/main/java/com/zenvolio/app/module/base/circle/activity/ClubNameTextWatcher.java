package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables confirm once the typed name is not empty and a logo and a location are both set.
 */
class ClubNameTextWatcher implements TextWatcher {
    final CircleCreateActivity activity;

    ClubNameTextWatcher(CircleCreateActivity activity) {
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
        if (TextUtils.isEmpty(activity.logoPath) || TextUtils.isEmpty(activity.location) || s.length() <= 0) {
            activity.setRightViewsEnabled(false);
        } else {
            activity.setRightViewsEnabled(true);
        }
    }
}
