/*
 * Gson model for a praise list reply: a count, the list of PraiseRole entries and a boolean flag,
 * each bound by @SerializedName.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PraiseGetListResponse extends AbstractResponse {

    @SerializedName(value = "num")
    private int num;
    @SerializedName(value = "praiseInfos")
    private List<PraiseRole> praiseInfos;
    /**
     * Gson binds by this field and its annotation, not by the isPraise and setPraise accessor
     * names, so renaming the accessors does not change parsing. When the key is absent the flag
     * stays false.
     */
    @SerializedName(value = "isPraise")
    private boolean isPraise;

    public int getNum() {
        return num;
    }

    public List<PraiseRole> getPraiseInfos() {
        return praiseInfos;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseInfos(List<PraiseRole> praiseInfos) {
        this.praiseInfos = praiseInfos;
    }
}
