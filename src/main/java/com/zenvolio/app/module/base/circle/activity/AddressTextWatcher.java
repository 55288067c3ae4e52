package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Saves the circle's address text as it is edited (the coordinates stay the club's).
 */
class AddressTextWatcher implements TextWatcher {
    final CircleInfoEditActivity activity;

    AddressTextWatcher(CircleInfoEditActivity activity) {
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
        activity.updateLocation(s.toString());
    }
}
