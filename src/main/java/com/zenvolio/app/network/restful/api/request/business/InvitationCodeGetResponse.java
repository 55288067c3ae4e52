/*
 * Holds the invite reply as one string, ret, which stays null until setRet is called.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class InvitationCodeGetResponse extends AbstractResponse{

    String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
