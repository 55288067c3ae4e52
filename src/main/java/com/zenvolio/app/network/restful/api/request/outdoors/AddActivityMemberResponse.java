/*
 * Extends ApiResponse with one primitive long, ret, which reads 0 until set, the same as the
 * success value in its note.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.ApiResponse;

public class AddActivityMemberResponse extends ApiResponse {

    /**
     *  大于0未成功成员id
     *  等于零成功
     */
    private long ret;

    public long getRet() {
        return ret;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
