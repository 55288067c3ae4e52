/*
 * Dials one fixed number through BaseUtils.callPhone; BnbDetailFragment adds one of these per
 * number to its phone choice dialog.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class PhoneClickListener implements View.OnClickListener {
    final BnbDetailFragment fragment;
    final String phone;

    PhoneClickListener(BnbDetailFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.callPhone(fragment.activity, phone);
    }
}
