package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The phone contacts that have an account, with their roles.
 */
public class UsersContactsListResponse extends AbstractResponse {
    @SerializedName("contacts")
    private List<UserContacts> contacts;

    public List<UserContacts> getContacts() {
        return contacts;
    }
}
