/*
 * Response object that extends ApiResponse with a list of ActivityContact entries, exposed through
 * a getter and setter; the list stays null until something sets it.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.List;

public class ActivityContactResponse extends ApiResponse {
    private List<ActivityContact> contacts;

    public List<ActivityContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<ActivityContact> contacts) {
        this.contacts = contacts;
    }
}
