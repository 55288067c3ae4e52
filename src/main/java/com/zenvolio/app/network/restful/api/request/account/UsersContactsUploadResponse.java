/*
 * Wraps the upload reply with one flag that Gson reads from the key have_new; it stays false when
 * the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class UsersContactsUploadResponse extends AbstractResponse {

    @SerializedName("have_new")
    private boolean haveNew;


    public boolean isHaveNew() {
        return haveNew;
    }

    public void setHaveNew(boolean haveNew) {
        this.haveNew = haveNew;
    }
}
