package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class RegisterV2SendCodeResponse extends AbstractResponse {

    @SerializedName("message")
    private String message;

    /**
     * Bound to the JSON key spelled exactly "stauts"; if the annotation and the key differ, the
     * field is never filled and stays 0.
     */
    @SerializedName("stauts")
    private int stauts;

    public String getMessage() {
        return message;
    }

    public int getStauts() {
        return stauts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

}
