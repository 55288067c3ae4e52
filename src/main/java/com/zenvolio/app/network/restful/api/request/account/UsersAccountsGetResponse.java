package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The login accounts (phone, e-mail, third-party) bound to the current user.
 */
public class UsersAccountsGetResponse extends AbstractResponse {
    @SerializedName("accounts")
    private List<Account> accounts;

    public List<Account> getAccounts() {
        return accounts;
    }
}
