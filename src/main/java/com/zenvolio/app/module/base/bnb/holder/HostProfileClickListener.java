/*
 * Opens the host's personal profile when its view is tapped, passing the host's role id to
 * PersonalProfileActivity under the key extra_role_id.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;

class HostProfileClickListener implements View.OnClickListener {

    final UserInfoHolder owner;
    final BnbDetailBean bean;
    final BaseFragment fragment;

    HostProfileClickListener(UserInfoHolder owner, BnbDetailBean bean, BaseFragment fragment) {
        this.owner = owner;
        this.bean = bean;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A role id of zero or less means there is no host to show, so the tap does nothing.
        if (bean.getHostRid() > 0) {
            Intent intent = new Intent(fragment.getActivity(), PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", bean.getHostRid());
            fragment.startActivity(intent);
        }
    }
}
