/*
 * Gson fills customerServices from the answer's array, binding each entry to the nested UserRole.
 * That nested class is a separate type from any other UserRole of the same name.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The customer service roles of a shop.
 */
public class CustomerServiceResponse extends AbstractResponse {
    @SerializedName("customerServices")
    private List<UserRole> customerServices;

    public List<UserRole> getCustomerServices() {
        return customerServices;
    }

    /**
     * A customer service role to chat with.
     */
    public static class UserRole {
        /**
         * uid and rid are numeric ids; Gson leaves either at 0 when its key is missing.
         */
        @SerializedName("uid")
        private long uid;
        @SerializedName("rid")
        private long rid;
        @SerializedName("nickname")
        private String nickname;
        /**
         * Field names keep the JSON keys' underscores, so the getter is named getImg_path.
         */
        @SerializedName("img_path")
        private String img_path;
        @SerializedName("label")
        private String label;

        public long getUid() {
            return uid;
        }

        public long getRid() {
            return rid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getLabel() {
            return label;
        }
    }
}
