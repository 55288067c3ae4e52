/*
 * Gson fills praiseInfos from the answer's "praiseInfos" array. Each entry is a nested PraiseInfos
 * holding one liker's role id, profile text and time.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of the roles that liked a goods item.
 */
public class GoodsLikerResponse extends AbstractResponse {
    @SerializedName("praiseInfos")
    private List<PraiseInfos> praiseInfos;

    public List<PraiseInfos> getPraiseInfos() {
        return praiseInfos;
    }

    /**
     * A role that liked the item, and when.
     */
    public static class PraiseInfos {
        /**
         * The numeric fields rid, sex and createTime stay 0 when their key is missing, and the
         * string fields stay null.
         */
        @SerializedName("rid")
        private long rid;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("img_path")
        private String img_path;
        @SerializedName("signature")
        private String signature;
        /**
         * sex is kept as the raw int from the answer, with no mapping done here.
         */
        @SerializedName("sex")
        private int sex;
        /**
         * createTime is held as the raw long from the answer, unconverted.
         */
        @SerializedName("createTime")
        private long createTime;

        public long getRid() {
            return rid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getSignature() {
            return signature;
        }

        public int getSex() {
            return sex;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
