/*
 * Holds the profile tag reply as two string lists, ret and ret1, which stay null until set; no
 * @SerializedName annotations rename either field.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class InterestInterestGetTagsWithRoleProfileResponse extends AbstractResponse {

    private List<String> ret;

    private List<String> ret1;

    public List<String> getRet() {
        return ret;
    }

    public List<String> getRet1() {
        return ret1;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setRet1(List<String> ret1) {
        this.ret1 = ret1;
    }
}
