/*
 * Holds the tags reply: data carries InterestTagBean entries and ret1 a string list, both null
 * until set and with no @SerializedName renaming; InterestInterestGetTagsWithRoleParam names this
 * class as its reply.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.bean.InterestTagBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class InterestInterestGetTagsWithRoleResponse extends AbstractResponse {

    private List<InterestTagBean> data;

    private List<String> ret1;

    public List<InterestTagBean> getData() {
        return data;
    }

    public List<String> getRet1() {
        return ret1;
    }

    public void setData(List<InterestTagBean> data) {
        this.data = data;
    }

    public void setRet1(List<String> ret1) {
        this.ret1 = ret1;
    }
}
