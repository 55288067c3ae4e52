package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.Account;
import com.zenvolio.app.network.restful.api.request.account.UsersAccountsGetResponse;

/**
 * Shows the account the user logs in with: the phone account (type "1") when one is bound,
 * otherwise the first account the server lists. An empty list leaves the screen as it is.
 */
class AccountInfoResponseListener extends MyResponseListener {
    final AccountInfoActivity activity;

    AccountInfoResponseListener(AccountInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleAccountsResponse(UsersAccountsGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getAccounts() != null && response.getAccounts().size() > 0) {
            Account shown = response.getAccounts().get(0);
            for (Account account : response.getAccounts()) {
                if ("1".equals(account.getAccountType())) {
                    shown = account;
                    break;
                }
            }
            activity.showAccount(shown);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAccountsResponse((UsersAccountsGetResponse) response);
    }
}
