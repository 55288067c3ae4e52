/*
 * Handles the server reply to saving an activity contact from AddActivityContactActivity. The
 * constructor captures the contact fields that were sent. On a successful ApiResponse these are
 * copied into a new ActivityContact, handed back to the calling screen with RESULT_OK, and the
 * screen finishes.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ContactSaveResponseListener extends MyResponseListener<ApiResponse> {
    final AddActivityContactActivity activity;
    final String mobile;
    final String nickName;
    final int sex;
    final String identifyId;
    /**
     * Id of the contact being saved, copied as is onto the returned contact.
     */
    final long contactId;
    final String groupName;
    final String address;

    ContactSaveResponseListener(AddActivityContactActivity activity,
                                Context context, String mobile, String nickName, int sex, String identifyId, long contactId, String groupName, String address) {
        super(context);
        this.activity = activity;
        this.mobile = mobile;
        this.nickName = nickName;
        this.sex = sex;
        this.identifyId = identifyId;
        this.contactId = contactId;
        this.groupName = groupName;
        this.address = address;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Base handling runs on every reply, before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            // The contact is rebuilt from the captured request values, not from the response body.
            ActivityContact contact = new ActivityContact();
            contact.setMobile(this.mobile);
            contact.setNickName(this.nickName);
            contact.setSex(this.sex);
            contact.setIdentifyId(this.identifyId);
            contact.setId(this.contactId);
            contact.setGroupName(this.groupName);
            contact.setAddress(this.address);
            Intent intent = new Intent();
            intent.putExtra("contact", contact);
            // The caller reads the contact from the "contact" extra.
            // A non-success response leaves the screen open with no result set.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }

}
