/*
 * Handles the server reply to adding an activity member. The contact's values are captured when
 * the listener is built. On success they are combined with the id the server returns into an
 * ActivityContact, which is handed back to the calling screen as the "contact" extra with
 * RESULT_OK before that screen closes. A failed reply leaves the screen open.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.AddActivityMemberResponse;

class AddActivityMemberListener extends MyResponseListener {
    final AddActivityContactActivity activity;
    final String mobile;
    final String nickName;
    final int sex;
    final String address;
    final String identifyId;
    final String groupName;
    AddActivityMemberListener(AddActivityContactActivity activity, Context context, String mobile, String nickName, int sex, String address, String identifyId, String groupName) {
        super(context);
        this.activity = activity;
        this.mobile = mobile;
        this.nickName = nickName;
        this.sex = sex;
        this.address = address;
        this.identifyId = identifyId;
        this.groupName = groupName;
    }

    public void handleAddMember(AddActivityMemberResponse response) {
        // The base listener sees every reply before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            ActivityContact data = new ActivityContact();
            data.setMobile(mobile);
            data.setNickName(nickName);
            data.setSex(sex);
            data.setAddress(address);
            data.setIdentifyId(identifyId);
            data.setGroupName(groupName);
            // The server's ret value becomes the new contact's id.
            data.setId(response.getRet());
            Intent intent = new Intent();
            intent.putExtra("contact", data);
            // The result must be set before finish() so the caller receives it.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects an AddActivityMemberResponse; any other reply type throws
        // ClassCastException.
        handleAddMember((AddActivityMemberResponse) response);
    }

}
